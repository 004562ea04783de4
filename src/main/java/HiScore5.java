/*
 * Saves and loads a single integer in the record store named "ss". getPara reads it, writing 0
 * into an empty store and returning 0. setPara replaces the store so it holds only the new value.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

class HiScore5 {
	// single value kept in the "ss" record store
	int para;
	
	public HiScore5() {}
	public int getPara() {
		get();
		return para;
	}
	
	public void setPara(int i) {
		set(i);
	}
	
	private void set(int i) {
		try {
			// The open with create guarantees a store to delete. Deleting first drops any earlier
			// record before the new one is added.
			RecordStore.openRecordStore("ss", true).closeRecordStore();
			RecordStore.deleteRecordStore("ss");
			RecordStore recordStore = RecordStore.openRecordStore("ss", true);
						
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
			dataOutputStream.writeInt(i);
			
	    	byte[] data = outputStream.toByteArray();
	    	recordStore.addRecord(data, 0, data.length);
	    	
	    	recordStore.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void get() {

		try {
			RecordStore recordStore = RecordStore.openRecordStore("ss", true);
			
			if (recordStore.getNumRecords() != 0) {
				RecordEnumeration recordEnum= recordStore.enumerateRecords(null, null, false);
				
				// If several records exist, the last one enumerated sets para.
				while (recordEnum.hasNextElement()) {
					byte[] data = recordEnum.nextRecord();
					DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(data));
					para = inputStream.readInt();
		        }
			} else {
				// Unlike the six-value stores, an empty store here defaults to 0 rather than -1,
				// and that 0 is saved.
				para = 0;
				
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
				dataOutputStream.writeInt(para);
				
		    	byte[] data = outputStream.toByteArray();
		    	recordStore.addRecord(data, 0, data.length);
			} 
	    	recordStore.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
