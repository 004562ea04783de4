/*
 * Draws each non-null, still-living enemy in the shared ESrc.e table once per call.
 */
import javax.microedition.lcdui.Graphics;

class Econt {


	public Econt(){

	}


	public void draw(Graphics g){

		for(int i = 0;i < ESrc.e.length;i++){
			if(ESrc.e[i] != null && !ESrc.e[i].getIsDead()){
				ESrc.e[i].draw(g);
			}

		}	
	}
	
			
}
