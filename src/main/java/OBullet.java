/*
 * A pooled projectile that moves, draws and checks its own hits on each draw call. draw steps the
 * position through its OBStyle and renders the image. While the bullet is in bounds and below y=0
 * it tests live ESrc.e entries with isDT, isDT1 or isDTA, chosen by img and lev. A hit damages the
 * enemy through the matching reduce table and, for most images, plays a burst before the bullet
 * goes inactive for OBSrc to reuse.
 */
import javax.microedition.lcdui.Graphics;

class OBullet{
   
  int Ax;
  int Ay;
  int lev;
  int img;
  int moveStyle;
  int rectX;
  int rectY;
  
  int newAx;
  int newAy;
  
  int times;
  int times2=0;
  
  boolean change;
  boolean isAct=true;

  OBStyle bs;
  
  int[]pra;
  
  int changeImg=0;
  boolean isEff=false;
  int cTimes;
  int whichEn=0;
  
  public OBullet(int ax,int ay,int lev,int img,int m,int rx,int ry){
	   try{
	   Ax=ax;
	   Ay=ay;
	   this.lev=lev;
	   this.img=img;
	   moveStyle=m;
	   rectX=rx;
	   rectY=ry;
	   
	   bs=new OBStyle();
	   bs.setStyle(moveStyle);
	   }catch(Exception e) {e.printStackTrace();}
  }
  
  
  public void draw(Graphics g){
     try{	  
	   
	  if(!isEff&&isAct){
	   
	   Ax=bs.getAx(Ax);
	   Ay=bs.getAy(Ay);
	   
	   // Image 11 randomly alternates with image 12 each frame, since the abs of the remainder is
	   // 0 or 1.
	   if(img==11)
			g.drawImage(OBSrc.b1[img+Math.abs(Rand.nextInt()%2)],Ax,Ay,Graphics.TOP|Graphics.LEFT);
			else
				g.drawImage(OBSrc.b1[img],Ax,Ay,Graphics.TOP|Graphics.LEFT);
	   
	   // Leaving this box deactivates the bullet and clears the style counter, so style 12
	   // restarts its hold when the bullet is reused.
	   if(Ay>=-80 && Ay<=220 
					 && Ax<=185 && Ax>=-100)//判断是否超出边界	
	   {  	    
		 if(Ay>0){
		        if(img==8||img==9||img==10) {isDT();}
		   else if(img==2||img==3||img==4) {isDT1();}
		        if(lev==40) {isDTA();}
		   else if(lev==42||lev==44)       {isDT1();}
		   else if(lev==43||lev==45)       {isDT();}
		   else if(lev==47||lev==46)       {isDTA();}
		
		}
	   }
	   else
	   {isAct=false;bs.times=0;}
	  }
	   
	  if(isEff){
			// times/3 maps calls 0 to 8 onto burst images 0 to 2; after nine calls the bullet is
			// freed.
			g.drawImage(Eff.bur[times/3], Ax, Ay, Graphics.HCENTER|
	    			Graphics.BOTTOM);
		  if(++times>=9){
			 isAct=false;
			 bs.times=0;
			 times=0;
		     isEff=false;
		  }
	  }
	  
     }catch(Exception e) {e.printStackTrace();}
  }
  
  public int getLevel(){
     return lev;		 
  }
  
   public void setIsAct(boolean ia) {
	 isAct=ia;
   }
   
   public boolean isAct() {
     return isAct;		 
   }
  
   public void startAgain(int ax,int ay,int lev,int img,int ms,int rx,int ry){
	   Ax=ax;Ay=ay;this.lev=lev;this.img=img;moveStyle=ms;rectX=rx;rectY=ry;
	   // Reset for reuse from the OBSrc pool; isEff and times are left as they are.
	   bs.setStyle(moveStyle);
	   isAct=true;
   }    
   
  public void isDT(){

   // Stops at the first null, so entries after a gap are never tested; this check takes live
   // enemies with getF() true, isDT1 takes those with it false, and isDTA takes both.
   for(int i=0;i<ESrc.e.length;i++){

    if(ESrc.e[i]==null)break;
    if(ESrc.e[i].getF() && ESrc.e[i].isLive()){
      pra=ESrc.e[i].getPar();
      // The two box tests split on Ax against pra[0], so at most one of them fires per enemy; the
      // loop goes on after a hit, so one call can damage several enemies.
      if(Ax>pra[0] && Ax<pra[0]+pra[2] &&
         Ay<pra[1] && Ay>pra[1]-pra[3]-rectY
         && ESrc.e[i].getLife()>=0){
        
    	 // Images 11 and 13 never start the burst, so they stay active and can hit again on later
    	 // frames.
    	 if(img!=11&&img!=13)
          isEff=true;
         reduce(lev,i);
      }
      
     if(Ax<pra[0] && Ax+rectX>pra[0]-pra[2] &&
        Ay<pra[1] && Ay>pra[1]-pra[3]-rectY
        && ESrc.e[i].getLife()>=0){
       
    	if(img!=11&&img!=13)
        isEff=true;
        reduce(lev,i);
     }
    }
   }
  }
  
  public void isDT1(){

	   for(int i=0;i<ESrc.e.length;i++){
	   
	    if(ESrc.e[i]==null)break;
	    if(!ESrc.e[i].getF() && ESrc.e[i].isLive()){
	      pra=ESrc.e[i].getPar();
	      if(Ax>pra[0] && Ax<pra[0]+pra[2] &&
	         Ay<pra[1] && Ay>pra[1]-pra[3]-rectY
	         && ESrc.e[i].getLife()>=0){
	      
	    	 if(img!=11&&img!=13)  
	    		 isEff=true;
	         reduce1(lev,i);
	      }
	      
	     if(Ax<pra[0] && Ax+rectX>pra[0]-pra[2] &&
	        Ay<pra[1] && Ay>pra[1]-pra[3]-rectY
	        && ESrc.e[i].getLife()>=0){
	       
	    	if(img!=11&&img!=13) 
	    		 isEff=true;
	        reduce1(lev,i);
	     }
	    }
	   }
	  }
  
  public void isDTA(){

	   for(int i=0;i<ESrc.e.length;i++){

	    if(ESrc.e[i]==null)break;
	    if(ESrc.e[i].isLive()){
	      pra=ESrc.e[i].getPar();
	      if(Ax>pra[0] && Ax<pra[0]+pra[2] &&
	         Ay<pra[1] && Ay>pra[1]-pra[3]-rectY
	         && ESrc.e[i].getLife()>=0){
	        
	    	 if(img!=11&&img!=13) 
	    		 isEff=true;
	         reduce2(lev,i);
	      }
	      
	     if(Ax<pra[0] && Ax+rectX>pra[0]-pra[2] &&
	        Ay<pra[1] && Ay>pra[1]-pra[3]-rectY
	        && ESrc.e[i].getLife()>=0){
	       
	    	if(img!=11&&img!=13) 
	    		 isEff=true;
	        reduce2(lev,i);
	     }
	    }
	   }
	  }
  
  /**
   * Levels 0, 1 and 2 deal 1, 2 and 3; 43 deals 6 and 45 deals 12; other levels deal nothing.
   */
  public void reduce(int lev,int index){
    switch(lev){
    	case 0:
    		ESrc.e[index].reduce(1);
    		break;
    	case 1:
    		ESrc.e[index].reduce(2);
    		break;
    	case 2:
    		ESrc.e[index].reduce(3);
    		break;
    	case 43:
    		ESrc.e[index].reduce(6);
			break;
		case 45:
			ESrc.e[index].reduce(12);
			break;
    }
   }
  	/**
  	 * 0 to 2 as in reduce, 42 deals 6, and 44 deals 18.
  	 */
  	public void reduce1(int lev,int index){
    switch(lev){
    	case 0:
    		ESrc.e[index].reduce(1);
    		break;
    	case 1:
    		ESrc.e[index].reduce(2);
    		break;
    	case 2:
    		ESrc.e[index].reduce(3);
    		break;
    	case 42:
    		ESrc.e[index].reduce(6);
    		break;
    	case 44:
    		ESrc.e[index].reduce(18);
    		break;
    }
}
  	/**
  	 * 40 deals 3, 46 deals 30 and 47 deals 50.
  	 */
  	public void reduce2(int lev,int index){
    switch(lev){
    	case 40:
    		ESrc.e[index].reduce(3);
    		break;
    	case 47:
    		ESrc.e[index].reduce(50);
    		break;
    	case 46:
    		ESrc.e[index].reduce(30);
    		break;
    
    }
}
}
