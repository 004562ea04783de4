/*
 * Holds a shared pool of up to 100 bullets and their images, and spawns bullet patterns into it.
 * createBul and createBul0 turn a power level into up to four bullets through create. create fills
 * the first empty slot or reuses the first inactive one. Each construction reloads the images into
 * the shared static array.
 */
import javax.microedition.lcdui.Image;

/**
 * 子弹类
 */
class OBSrc {

	static OBullet[]b;

	int times;

	/**
	 * Only indices 0 to 14 are loaded; OBullet picks an entry by its img value, and img 11 also
	 * uses 12.
	 */
	static Image[]b1=new Image[30];

	static{
		try{
			b=new OBullet[100];
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public OBSrc(){
		try{
			b1[0]=Image.createImage("/img/map/sw0.png");
			b1[1]=Image.createImage("/img/map/sw01.png");

			b1[2]=Image.createImage("/img/map/w00.png");
			b1[3]=Image.createImage("/img/map/w01.png");
			b1[4]=Image.createImage("/img/map/w02.png");
			b1[5]=Image.createImage("/img/map/sw02.png");
			b1[6]=Image.createImage("/img/map/sw03.png");
			b1[7]=Image.createImage("/img/map/sw031.png");
			b1[8]=Image.createImage("/img/map/w10.png");
			b1[9]=Image.createImage("/img/map/w11.png");
			b1[10]=Image.createImage("/img/map/w12.png");
			b1[11]=Image.createImage("/img/map/sw04.png");
			b1[12]=Image.createImage("/img/map/sw041.png");
			b1[13]=Image.createImage("/img/map/sw05.png");
			b1[14]=Image.createImage("/img/map/sw06.png");
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Images 2 to 4 make OBullet test hits with isDT1, where bullet level 0 deals 1 and level 2
	 * deals 3; so power 2 fires four 1-damage bullets and power 1 fires one 3-damage bullet.
	 */
	public void createBul(int x,int y,int lev){
		
	    try{	
	   switch(lev){
	      case 0:
	       create(x-13,y-25,1,3,0,23,23);
	        break;
	      case 1:
	       create(x-13,y-25,2,4,0,23,23);
	        break;
	      case 2:
	       create(x-26,y-5,0,2,0,9,23);
	       create(x-9,y-25,0,2,0,9,23);
	       create(x-1,y-25,0,2,0,9,23);
	       create(x+16,y-5,0,2,0,9,23);
	        break;
	      case 3:
	        create(x-13,y-25,2,4,0,23,23);
	        create(x-26,y-5,0,2,0,9,23);
	        create(x+16,y-5,0,2,0,9,23);
	        break;
	    }
	    
	    }catch(Exception e){
	     e.printStackTrace();
	    }
	}

	/**
	 * The same patterns use images 8 to 10, which OBullet tests with isDT, and move style 12,
	 * which holds still for four calls before climbing.
	 */
	public void createBul0(int x,int y,int lev){
	
	    try{	
	   switch(lev){
	      case 0:
	       create(x-13,y-25,1,9,12,23,23);
	        break;
	      case 1:
	       create(x-13,y-25,2,10,12,23,23);
	        break;
	      case 2:
	       create(x-18,y-29,0,8,12,9,23);
	       create(x-9,y-25,0,8,12,9,23);
	       create(x-1,y-25,0,8,12,9,23);
	       create(x+8,y-29,0,8,12,9,23);
	        break;
	      case 3:
	        create(x-13,y-25,2,10,12,23,23);
	        create(x-23,y-25,0,8,12,9,23);
	        create(x+16,y-25,0,8,12,9,23);
	        break;
	    }
	    
	    }catch(Exception e){
	     e.printStackTrace();
	    }	
	}

	private void create(int x,int y,int lev,int img,int ms,int rx,int ry){
	   
	     // If all 100 slots hold active bullets, the request is dropped.
	     for(int i=0;i<b.length;i++){
              
		  if(b[i]==null){
		   b[i]=new OBullet(x,y,lev,img,ms,rx,ry);
		   break;
		  }
		  
		  if(!b[i].isAct){//可以用
              b[i].startAgain(x,y,lev,img,ms,rx,ry);
			  break;
		  }	  
	     }
	}
}
