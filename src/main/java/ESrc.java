/*
 * Holds the enemy table and enemy images in static fields shared across the game. The static
 * initializer creates a 100-slot Enimy array and loads the images e0 to e27 into the 40-slot en
 * array; a loading failure is swallowed, leaving that slot and all later ones null. getBegin
 * returns the same shared array whatever its argument.
 */
import javax.microedition.lcdui.Image;

class ESrc {
	
	int[] eLife;
	
	static Enimy[] e;
	
	int[] values;
		
	static Image[] en = new Image[40];
	
	static {
		try{
		// Created before any image load so the table exists even when an image fails to load.
		e = new Enimy[100];
		en[0] = Image.createImage("/img/map/e0.png");
		en[1] = Image.createImage("/img/map/e1.png");
		en[2] = Image.createImage("/img/map/e2.png");
		en[3] = Image.createImage("/img/map/e3.png");
		en[4] = Image.createImage("/img/map/e4.png");
		en[5] = Image.createImage("/img/map/e5.png");
		en[6] = Image.createImage("/img/map/e6.png");
		en[7] = Image.createImage("/img/map/e7.png");
		en[8] = Image.createImage("/img/map/e8.png");
		en[9] = Image.createImage("/img/map/e9.png");
		en[10] = Image.createImage("/img/map/e10.png");
		en[11] = Image.createImage("/img/map/e11.png");
		en[12] = Image.createImage("/img/map/e12.png");
		en[13] = Image.createImage("/img/map/e13.png");
		en[14] = Image.createImage("/img/map/e14.png");
		en[15] = Image.createImage("/img/map/e15.png");
		en[16] = Image.createImage("/img/map/e16.png");
		en[17] = Image.createImage("/img/map/e17.png");
		en[18] = Image.createImage("/img/map/e18.png");
		en[19] = Image.createImage("/img/map/e19.png");
		en[20] = Image.createImage("/img/map/e20.png");
		en[21] = Image.createImage("/img/map/e21.png");
		en[22] = Image.createImage("/img/map/e22.png");
		en[23] = Image.createImage("/img/map/e23.png");
		en[24] = Image.createImage("/img/map/e24.png");
		en[25] = Image.createImage("/img/map/e25.png");
		en[26] = Image.createImage("/img/map/e26.png");
		en[27] = Image.createImage("/img/map/e27.png");
		}catch(Exception e){}
	}
	
	public ESrc() {
		
	}
		
	public Enimy[] getBegin(int ii){
		return e;
	}
	
}
