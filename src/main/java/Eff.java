/*
 * Loads shared effect images once at class initialization into static arrays read by drawing code.
 * e, e1 and e2 each get their own load of the same five effa images; bur holds three burst frames,
 * change ten map pickup sprites, and sw four views for each of eight slots. A failed load is
 * silently skipped, so that image and every later one stay null.
 */
import javax.microedition.lcdui.Image;

class Eff {

	static Image[] e = new Image[5];
	
	static Image[] e1 = new Image[5]; 
	
	static Image[] e2 = new Image[5];

	static Image[] bur = new Image[3];
	static Image[] change = new Image[10];                
	
	/**
	 * Indexed [slot][view]; Bullet picks it with img - 100 split into tens and units.
	 */
	static Image[][] sw = new Image[8][4];     
	
	
	static {
		try {
			for(int i = 0; i < e.length; i++){
			e[i] = Image.createImage("/img/effa" + i + ".png");
			e1[i] = Image.createImage("/img/effa" + i + ".png");
			e2[i] = Image.createImage("/img/effa" + i + ".png");
			}
			
			for(int i = 0; i < bur.length; i++){
				bur[i] = Image.createImage("/img/burst" + i + ".png");
			}
			change[0] = Image.createImage("/img/map/l.png");
			change[1] = Image.createImage("/img/map/m.png");
			change[2] = Image.createImage("/img/map/en0.png");
			change[3] = Image.createImage("/img/map/en1.png");
			change[4] = Image.createImage("/img/map/en2.png");
			change[5] = Image.createImage("/img/map/u.png");
			change[6] = Image.createImage("/img/map/jl.png");
			change[7] = Image.createImage("/img/map/jm.png");
			change[8] = Image.createImage("/img/map/keng.png");
			change[9] = Image.createImage("/img/map/p.png");
			
			for(int i = 0; i < sw.length; i++){
				sw[i][0] = Image.createImage("/img/map/our" + i + "h.png");
				sw[i][1] = Image.createImage("/img/map/our" + i + "l.png");
				sw[i][2] = Image.createImage("/img/map/our" + i + "r.png");
				sw[i][3] = Image.createImage("/img/map/our" + i + "h0.png");
			}
		} catch (Exception e) {}
		
	} 
}
