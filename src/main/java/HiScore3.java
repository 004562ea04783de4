/*
 * Keeps six integers in the device record store, one store per index under the name "a3" plus that
 * index. getPara loads each value into para and seeds a missing or empty store with -1. setPara
 * clears each store and rewrites it with one value from the array passed in.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

class HiScore3 {
	// each value is kept in its own record store
	int[] para = new int[6];
	
	public HiScore3() {}
	public int[] getPara() {
		for(int i = 0; i < para.length; i++)
			get(i);
		return para;
	}
	
	public void setPara(int[] i) {
		for (int j = 0; j < i.length; j++)
			set(j, i[j]);
	}
	
	private void set(int i, int j) {
		String name = new String("a3" + i);

		try {
			// Delete needs an existing store, hence the open with create first. The store
			// recreated after it starts with no records.
			RecordStore.openRecordStore(name, true).closeRecordStore();
			RecordStore.deleteRecordStore(name);
			RecordStore recordStore = RecordStore.openRecordStore(name, true);
						
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
			dataOutputStream.writeInt(j);
			
	    	byte[] data = outputStream.toByteArray();
	    	recordStore.addRecord(data, 0, data.length);
	    	
	    	recordStore.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void get(int i) {
		String name = new String("a3" + i);

		try {
			RecordStore recordStore = RecordStore.openRecordStore(name, true);
			
			if (recordStore.getNumRecords() != 0) {
				RecordEnumeration recordEnum= recordStore.enumerateRecords(null, null, false);
				
				// The loop keeps the value of the last record returned by the enumeration.
				while (recordEnum.hasNextElement()) {
					byte[] data = recordEnum.nextRecord();
					DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(data));
					para[i] = inputStream.readInt();
		        }
			} else {
				// An empty store gives -1, which is also written back as its only record.
				para[i] = -1;
				
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
				dataOutputStream.writeInt(para[i]);
				
		    	byte[] data = outputStream.toByteArray();
		    	recordStore.addRecord(data, 0, data.length);
			} 
	    	recordStore.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
