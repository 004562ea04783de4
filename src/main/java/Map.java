import javax.microedition.lcdui.Graphics;

public class Map{
	
 int startX;
 int startY;
 boolean stop;
 boolean createDD;
 boolean isDead;
 int whichMap;
 
 int times;	
 
 public Map(int wh,int x,int y) {
	  whichMap=wh;
	  startX=x;
	  startY=y;
 }
 
	/**
	 * Moves down one pixel per call before drawing; it stays hidden while startY is negative and
	 * is marked dead past 253, so a piece starting at -10 first appears on the tenth call.
	 */
	public void draw(Graphics g) {
		startY++;
		if(startY<0||isDead)return;
		if(startY>253){
			isDead=true;
			return;
		}
		g.drawImage(MSrc.images[whichMap],startX,startY,Graphics.LEFT|Graphics.BOTTOM);
	}
	
	public void setMap(int wh,int x,int y) {
		  whichMap=wh;
		  startX=x;
		  startY=y;
	}
	
	public void setIsDead(boolean id) {
	    isDead=id;
	}
	
	public boolean getIsDead() {
		return isDead;
	}
}
