/*
 * Decodes level records from map.dat and sprite placement lists from sprite.dat by skipping to an
 * offset in the resource and reading its bytes.
 */
import java.io.DataInputStream;
import java.io.InputStream;

class MapData {
 
static int[]getMap(int which) {
	int[]t=new int[5];
	DataInputStream dis=null;
	try{
	  InputStream is=MapData.class.getResourceAsStream("map.dat");
	  dis=new DataInputStream(is);
	  
      // Records are 6 bytes after a 4-byte header, so which=2 starts at byte 16; the trailing
      // value is read as a big-endian short.
      dis.skip(which*6+4);

        // 255 in the file stands for -1
        for(int i=0;i<4;i++){
        	t[i]=dis.read();
        	if(t[i]==255)t[i]=-1;
        }

      t[4]=dis.readShort();
     }catch(Exception e){
      e.printStackTrace();
     }finally{
      try{dis.close();}catch(Exception e){}
     }
	return t;
}

static SPRITE_DATA[] getSpriteData(int which){
	
	SPRITE_DATA[]spriteDatas=null;
	try{
	  InputStream is=MapData.class.getResourceAsStream("sprite.dat");

	  // which is a byte offset, not a record index; a count of 0, or -1 at the end of the stream,
	  // yields null.
	  is.skip(which);
	  
	  int count=is.read();
	  
	  if(count<=0){is.close();return null;}
	  spriteDatas=new SPRITE_DATA[count];
	  
      int t;
      int low;
      int high;
      
      for(int i=0;i<count;i++){
    	spriteDatas[i]=new SPRITE_DATA();
    	
    	spriteDatas[i].sprite=is.read();
    	spriteDatas[i].x=is.read();
    	
    	t=is.read();    	
    	// The byte is treated as signed: 200 becomes -56.
    	if(t>127){
        	t=256-t;
        	t=-1*t;
        }
    	spriteDatas[i].y=t;
    	spriteDatas[i].moveSytle=is.read();
    	
    	spriteDatas[i].change=is.read();
    	spriteDatas[i].weapon=is.read();
    	
    	low=is.read();
    	high=is.read();   	
        // Little-endian: low 44 and high 1 give 300.
        spriteDatas[i].life=low+(high<<8);
        
      }
     
     is.close();
     return spriteDatas;
     
	}catch(Exception e){
	  e.printStackTrace();
	}
     
	return spriteDatas;
}
}
