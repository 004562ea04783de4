/*
 * Draws the weapon slot bar and the energy gauge at the bottom of the screen. While a weapon is
 * active it drains the static energy each frame and disarms the player when energy reaches zero.
 * getHL and set pack and unpack the owned slots in has as a decimal number.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HL {
	int value;
	boolean[] has = new boolean[8];
	int times = 0;
	int times1 = 0;
    static Image[] images = new Image[8];
    static int energy = 0;
    static int totalE = 20;
    static {
    	try {
    		for (int i = 0; i < images.length; i++) {
    			images[i] = Image.createImage("/img/map/hl" + i + ".png");
    		}
        } catch (Exception e) {
        }
    }
	public HL() {
		has[0] = true;
		has[1] = true;
	}
	public void draw(Graphics g) {
		
		if (OurPla.hasSW) {
			// energy drains over time depending on the active weapon
			switch (OurPla.whichSW) {
			// Case 0 loses 1 every 41 frames. Cases 2 to 5 lose 2 every 41 frames, since 2 and 3
			// fall into 4. Case 6 falls into 7 and loses 2 every 21 frames. Case 1 never drains.
			case 0:
				if (++times1 > 40) {
					times1 = 0;
					energy--;
				}
				break;
			case 1:  
				break;
			case 2:
				
			case 3:
			
			case 4:
				if (++times1 > 40) {
					times1 = 0;
					energy -= 2;
				}
				break;
			case 5:
				if (++times1 > 40) {
					times1 = 0;
					energy -= 2;
				}
				break;
			case 6:
				
			case 7:
				if (++times1 > 20) {
					times1 = 0;
					energy -= 2;
				}
				break;
			}
			if (energy <= 0) {
				OurPla.disArm = true;
				energy = 0;
			}
		} 
		// Slots are 22 pixels wide, so Ax 50 is slot 2.
		int i = OurPla.Ax/22;
		g.setColor(0, 0, 255);
		for (int j = 0; j < has.length; j++) {
			g.drawRect(0 + j * 22, 186, 22, 21);
			if (has[j]) {
				// the slot under the player blinks while energy is high
				if (energy > 8 && i == j) {
					// Every fifth pass skips the draw, which hides the slot one frame in five.
					if (++times > 4) {
						times = 0;
						continue;
					} 
				} 
				g.drawImage(images[j], 1+j*22, 187, Graphics.TOP | Graphics.LEFT);
				
			}
		}
		g.setColor(255, 255, 255);
		// Energy 12 gives nine blue cells, three yellow and eight white.
		for (int j = 0; j < totalE; j++) {
			if (j < 9 && j < energy) {
				g.setColor(0, 0, 255);
				g.fillRect(0 + j * 5, 183, 4, 3);
			
			} else if (j < 18 && j < energy) {
				g.setColor(255, 255, 0);
				g.fillRect(0 + j * 5, 183, 4, 3);
			
			} else if (j < energy) {
				g.setColor(255, 0, 0);
				g.fillRect(0 + j * 5, 183, 4, 3);
			
			} else {
				g.setColor(255, 255, 255);
				g.fillRect(0 + j * 5, 183, 4, 3);
			
			}
		}
		
	}
	public void setHas(int i, boolean b) {
		has[i] = b;
	}
	public boolean getHas(int i) {
		return has[i];
	}
	// encodes the owned slots as decimal digits (1 = owned) after a leading 1
	public int getHL() {
		// The default slots 0 and 1 give 111000000, and all eight owned give 111111111, which is
		// still within int range.
		value = 1;
		for (int i = 0; i < has.length; i++) {
			value *= 10;
			if (has[i]) {
				value += 1;
			}
		}
		return value;
	}
	// decodes a value produced by getHL
	public void set(int r) {
		System.out.println(r+"");
		// The lowest digit goes to slot 7. The leading 1 is left over after eight divisions and is
		// ignored.
		for (int i = has.length-1; i >= 0; i--) {
			if (r%10 == 0) {
				has[i] = false;
			} else {
				has[i] = true;
			} 
			r /= 10;
		}
	}
	public void setInit() {
		
		for (int i = 0; i < has.length; i++) {
			has[i] = false;
		}
		has[0] = true;
		has[1] = true;
	}
}
