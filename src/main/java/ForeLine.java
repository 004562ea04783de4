/*
 * Loads shared logo, menu and map images once, when the class is first used, and keeps them in
 * static fields for other classes.
 */
import javax.microedition.lcdui.Image;

class ForeLine {
	
	static Image logo;

	static Image logo1;
	
	static Image bg0, bg1;
	
	static Image mbg;
	
	static Image as;

	static Image select;

	static Image select1;
	
	static Image[] back = new Image[4];
	
	static Image[] menu = new Image[4];
	
	static Image[] swH = new Image[8];
	
	static Image[] swL = new Image[8];
	
	static Image[] swR = new Image[8];
	
	static Image[] sw = new Image[8];
	
	static{
		// A failed load is swallowed and skips the loads after it, leaving those fields null.
		try{
			
			logo = Image.createImage("/img/logo.png");
			
			logo1 = Image.createImage("/img/logo1.png");
			
			bg1 = Image.createImage("/img/brd1.png");
			
			bg0 = Image.createImage("/img/opk.png");
			
			back[0] = Image.createImage("/img/map/bg.png");
			
			select = Image.createImage("/img/select.png");
			
			select1 = Image.createImage("/img/select1.png");
            
            // Each of the eight indexes loads four images by name, e.g. i 3 gives
            // /img/map/our3h0.png, our3l0.png, our3r0.png and our3.png.
            for(int i=0; i < swH.length; i++){
                
                swH[i] = Image.createImage("/img/map/our" + i + "h0.png");
                swL[i] = Image.createImage("/img/map/our" + i + "l0.png");
                swR[i] = Image.createImage("/img/map/our" + i + "r0.png");
                sw[i] = Image.createImage("/img/map/our" + i + ".png");
            }
		}catch(Exception e){
			
		}
	} 
}
