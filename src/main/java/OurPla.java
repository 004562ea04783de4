/*
 * Holds the player fighter's state, mostly in static fields such as position, lives, weapon levels
 * and special-weapon flags, which other classes read and write directly. draw runs once per frame
 * and advances that state as well as rendering it. With a special weapon it plays a 20-frame
 * arm-in, then fires through OSBSrc on a per-weapon frame timer, or plays the disarm-out.
 * Otherwise it plays the 20-frame explosion while eff is set, then a 30-frame blink while canDis
 * is false, and otherwise draws the plain sprite.
 */
import com.nokia.mid.ui.DirectGraphics;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class OurPla {
	private DirectGraphics dGraphics;
	MainCanvas game;
	int times;	
	/**
	 * draw prints life + 1, so 5 shows as "Fighter X 6". A life below 0 when an explosion ends
	 * means game over.
	 */
	static int life = 5;	
	static int level = 0;
	static int whichPla;
	static int spcial = 0;
	/**
	 * This start position is restored after each explosion.
	 */
	static int Ax = 88;
	static int Ay = 208;
	static int weaponLev = 0;	
	static int weaponLev1=0;
	static int canUpL = 0;
	static int canUpM = 0;
	static Image p;
	static Image zz;
	static int Cx = 10;
	static int Cy = 23;
	OBSrc ob;
	static Image newImg;
	static int exLife = -1;
	static int newBlev;
	boolean isDG = true;
	int move;
	int spicalLevle = 0;// 特殊攻击级转
	int SGTime = 0;
	int c = 1;
	boolean canC = false;
	OSBSrc osw = new OSBSrc();
	static int whichSW = -1;   
	static boolean disArm = false;
	static boolean hasSW = false;
	int times1, times2, times3, times4;
	static boolean eff = false;
	static boolean canDis = true;
	static Image p1,p2;
	static {
		try {
			
			p = Image.createImage("/img/map/our.png");
			p1 = Image.createImage("/img/map/ourflash.png");
			p2 = Image.createImage("/img/map/dragon.png");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public OurPla() {
		ob = new OBSrc();
		osw = new OSBSrc();
	}

	

	public void draw(Graphics g) {
		try {	
			
			
			g.drawString("Fighter X "+(life+1), 1, 1, Graphics.TOP | Graphics.LEFT);
			if (hasSW) {
				if (disArm) {
					disArm(g);
					return;
				}
				// times1 counts arm frames from 1 to 20. It is then pinned at 21, so the arm-in
				// does not replay until disArm resets it to 0.
				if (++times1 <= 20) {
					arm(g);
					return;
				}
				times1 = 21;
				if (whichSW == 0) {
					// times is one timer shared by all weapons. For weapon 0 it counts 1..21, and
					// on 21 it resets and fires, so a burst comes every 21 frames.
					if (++times > 20) {
						times = 0;
						osw.createBul(Ax, Ay, whichSW);// creat sw
					}
				}
				if (whichSW == 1) {
					// Weapon 1 plays a sound every 10 frames but spawns nothing, since OSBSrc's
					// case 1 is empty.
					if (times == 0) {
						GameSound.shoot(6);
					}
					if (++times > 9) {
						times = 0;
					}
				}
				if (whichSW == 2) {
					if (times == 0) {
						GameSound.shoot(6);
					}
					if (++times > 5) {
						times = 0;
						osw.createBul(Ax, Ay, whichSW);// creat sw
					}
					// Weapon 2 also draws two extra player sprites 35 pixels to each side.
					g.drawImage(p, Ax - 35, Ay, Graphics.HCENTER | Graphics.BOTTOM);
					g.drawImage(p, Ax + 35, Ay, Graphics.HCENTER | Graphics.BOTTOM);
				}
				if (whichSW == 3) {
					if (++times > 20) {
						times = 0;
						osw.createBul(Ax, Ay, whichSW);// creat sw
						GameSound.shoot(2);
					}
				}
				if (whichSW == 5) {
					if (++times > 20) {
						times = 0;
						osw.createBul(Ax, Ay, whichSW);// creat sw
						GameSound.shoot(2);
					}
				}
				if (whichSW == 4) {// blood fire
					if (++times > 8) {
						GameSound.shoot(4);
						times = 0;
						osw.createBul(Ax, Ay, whichSW);// creat sw
					}
				}
				if (whichSW == 6) {
					if (++times > 10) {
						times = 0;
						osw.createBul(Ax, Ay, whichSW);// creat sw
						GameSound.shoot(4);
					}
					g.drawImage(p2, Ax-30, Ay-20, Graphics.HCENTER | Graphics.BOTTOM);
					g.drawImage(p2, Ax+20, Ay-20, Graphics.HCENTER | Graphics.BOTTOM);
					
				}
				if (whichSW == 7) {
					if (++times > 15) {
						times = 0;
						osw.createBul(Ax, Ay, whichSW);// creat sw
						GameSound.shoot(4);
					}	
				}			
				g.drawImage(ForeLine.sw[whichSW], Ax, Ay, Graphics.HCENTER | Graphics.BOTTOM);
				return;
			}
			if (eff) {
				// Each of the frames Eff.e[0] to Eff.e[4] shows for 4 ticks, since times3 / 4
				// covers 0..4 over 20 ticks.
				g.drawImage(Eff.e[times3 / 4], Ax, Ay, Graphics.HCENTER | Graphics.BOTTOM);
				if (++times3 >= 20) {
					times3 = 0;
					eff = false;
					// Game over stores the score in hi only if it beats the stored value. It then
					// zeroes the score and returns before any respawn.
					if (life < 0) {
						Game.isDead = true;
						if(MainCanvas.score> MainCanvas.hi.getPara()){
							MainCanvas.hi.setPara(MainCanvas.score);
						}
						MainCanvas.score = 0;
						return;
					}
					// On respawn both weapon levels are capped at 2. Energy gains 20, clamped to
					// totalE, and canDis = false starts the blink.
					if (weaponLev > 2) {
						weaponLev = 2;
					}
					if(weaponLev1 > 2){
						weaponLev1 = 2;
					}
					canDis = false;
					HL.energy +=20;
					if(HL.energy>HL.totalE){
						HL.energy=HL.totalE;
					}
					Ax = 88;
					Ay = 208;
				}
				return;
			}
			// times4 counts to 31. The flash image p1 is drawn on even counts and p on odd ones,
			// so the ship alternates every frame for about 30 frames.
			if (!canDis) {
				if (++times4 > 30) {
					canDis = true;
					times4 = 0;
				}
				if (times4 % 2 == 0) {
					g.drawImage(p1,Ax, Ay, Graphics.HCENTER | Graphics.BOTTOM);
					return;
				}
			}
			g.drawImage(p, Ax, Ay, Graphics.HCENTER | Graphics.BOTTOM);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void setDT(){
		Cx = 10;
		Cy = 23;
	}
	public boolean getC(){
		return canC;
	}
	/**
	 * Setting the flag also restarts SGTime from 0.
	 */
	public void setC(boolean flag){
		this.canC = flag;
		this.SGTime = 0;
	}
	public void setSLevel(){//升级
		
	}

	private void arm(Graphics g){
		g.drawImage(p, Ax, Ay, Graphics.HCENTER | Graphics.BOTTOM);
		// Slides the two side images from (-30, 120) and (206, 120) onto the ship in proportion to
		// times1 / 20. For example, with Ax = 88 and times1 = 10, the left x is -30 + 118 * 10 /
		// 20 = 29 and the right is 206 - 118 * 10 / 20 = 147.
		g.drawImage(ForeLine.swL[whichSW], -30 + (Ax + 30) * times1 / 20,
				120 + (Ay - 120) * times1 / 20, Graphics.HCENTER | Graphics.BOTTOM);
		g.drawImage(ForeLine.swR[whichSW], 206 + (Ax - 206) * times1 / 20,
				120 + (Ay - 120) * times1 / 20, Graphics.HCENTER | Graphics.BOTTOM);
	}
	private void disArm(Graphics g){
		g.drawImage(p, Ax, Ay, Graphics.HCENTER | Graphics.BOTTOM);
		// Runs the arm-in in reverse, from the ship back out to (-30, 120) and (206, 120), as
		// times2 goes from 0 to 20.
		g.drawImage(ForeLine.swL[whichSW], Ax + (-30 - Ax) * times2 / 20, Ay
				+ (120 - Ay) * times2 / 20, Graphics.HCENTER | Graphics.BOTTOM);
		g.drawImage(ForeLine.swR[whichSW], Ax + (206 - Ax) * times2 / 20, Ay
				+ (120 - Ay) * times2 / 20, Graphics.HCENTER | Graphics.BOTTOM);

		// After 21 frames the weapon is removed and both timers are reset, so a later pickup can
		// play the arm-in again.
		if (++times2 > 20) {
			hasSW = false;
			disArm = false;
			times1 = 0;
			times2 = 0;
		}
		
	}
}
