/*
 * Models one enemy or boss whose box size, boss status and kind follow from its image index. Each
 * call to draw moves the enemy through its MStyle, spawns bullets through its BSrc and, for kinds
 * where isF is false, tests contact with the player. Once life drops below zero, draw plays a
 * 20-frame explosion, then marks the enemy dead, adds 100 to the score and, for boss kinds, clears
 * Game.isBoss and Game.mapStop. setE applies the constructor's rules to an existing instance.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Enimy {

	/**
	 * Ax and Ay are the top-left draw position, moved on every draw; temX and temY keep the
	 * starting position; times1 counts explosion frames from 0 to 19.
	 */
	int temX, temY, Ax, Ay, whichImg, times, times1, times2, newAx, newAy;

	MStyle moveS;

	/**
	 * The enemy explodes only when life goes below zero, so a life of 0 still takes one more hit;
	 * tLife keeps the starting value and BLevel goes to BSrc.createBul.
	 */
	int speed, life, tLife, BLevel;

	BSrc bulletSrc;

	boolean isLive = true;

	boolean begin = false;

	int[] pra;

	boolean isEff = false;

	boolean canDes = false; // 可销毁了

	boolean isF; // 是蘑菇还是机器

	/**
	 * Width and height of the enemy's box, used by getPar and the contact test in isDT.
	 */
	int rectC, rectV;

	boolean createDD = false;

	Image[] eff;

	int[][] epso = new int[4][2];

	public Enimy(int myAx, int myAy, int whichImg, int moveStyle, int speed,
			int life, int BLevel) {
		Ax = myAx;
		Ay = myAy;
		this.life = life;
		this.tLife = life;
		this.BLevel = BLevel;
		this.whichImg = whichImg;
		moveS = new MStyle(moveStyle);
		this.speed = speed;
		getNewAx();
		getNewAy();

		bulletSrc = new BSrc();

		rectC = 22;
		rectV = 22;

		// The size checks run in order and a later match overrides an earlier one, e.g. whichImg
		// 20 ends as a 176 by 50 boss box while whichImg 9 keeps 22 by 22.
		if (this.whichImg == 5 || this.whichImg == 6 || this.whichImg == 3 || 
				this.whichImg == 14 || this.whichImg == 16) {
			rectC = 30;
			rectV = 30;
		}

		if (this.whichImg == 11 || this.whichImg == 12 || this.whichImg == 19
				|| this.whichImg == 22) {
			Game.isBoss = true;
			rectC = 50;
			rectV = 50;
		}
		
		if(this.whichImg == 25 || this.whichImg == 26 || this.whichImg == 27){
			Game.isBoss = true;
			rectC = 70;
			rectV = 40;
		}

		if (this.whichImg == 13 || this.whichImg == 18
				|| this.whichImg == 23) {
			Game.isBoss = true;
			rectC = 160;
			rectV = 80;
		}
		
		if(this.whichImg == 17 || this.whichImg == 15 || this.whichImg == 24){
			rectC = 50;
			rectV = 50;
		}
		
		if(this.whichImg == 20){
			Game.isBoss = true;
			rectC = 176;
			rectV = 50;
		}

		pra = new int[4];
		pra[2] = rectC / 2;
		pra[3] = rectV / 2;

		temX = Ax;
		temY = Ay;
		
		setF(this.whichImg);
	}

	private void getNewAx() {
		Ax = moveS.getMx(Ax);
	}

	private void getNewAy() {
		Ay = moveS.getMy(Ay);
	}

	public void draw(Graphics g) {
		try {
			if (whichImg > 27) {
				return;
			}

			if (!createDD) {
				directGraphics = DirectUtils.getDirectGraphics(g);
				createDD = true;
			}

			if (!isEff) {
				{

					// Position advances before painting, so each draw is also one movement step,
					// and bullets spawn from the new position every frame.
					getNewAx();

					getNewAy();
					g.drawImage(ESrc.en[whichImg], Ax, Ay, Graphics.TOP | Graphics.LEFT);

					bulletSrc.createBul(Ax, Ay, BLevel);
					
					if(!isF)
						isDT();
				}
			}

			if (isEff) {
				getNewAx();

				getNewAy();
				switch (whichImg) {
				case 0:
				case 1:
				case 2:
				case 4:
				case 5:
				case 7:
				case 8:
				case 9:
				case 10:
					// times1 runs 0 to 19 and is divided by 4, giving frames 0 to 4 (times1 13
					// shows eff[3]), so the effect array needs five images; sound plays only on
					// frame 0.
					g.drawImage(eff[times1 / 4], Ax, Ay, Graphics.TOP | Graphics.LEFT);
					if(times1 == 0)GameSound.cr();
					break;

				case 3:
				case 6:
				case 14:
				case 15:
				case 16:
				case 17:
					g.drawImage(eff[times1 / 4], Ax, Ay, Graphics.TOP | Graphics.LEFT);
					g.drawImage(eff[times1 / 4], Ax + 24, Ay + 10, Graphics.TOP | Graphics.LEFT);
					if(times1 == 0)GameSound.cr();
					break;

				case 11:
				case 12:
				case 19:
				case 22:
				case 24:
				case 25:
					g.drawImage(eff[times1 / 4], Ax, Ay, Graphics.TOP | Graphics.LEFT);
					g.drawImage(eff[times1 / 4], Ax + 30, Ay, Graphics.TOP | Graphics.LEFT);
					g.drawImage(eff[times1 / 4], Ax + 15, Ay + 24, Graphics.TOP | Graphics.LEFT);
					if(times1 == 0)GameSound.boom(0);
					break;

				case 13:
				case 18:
				case 20:
				case 21:
				case 23:
				case 26:
				case 27:
					g.drawImage(eff[times1 / 4], Ax, Ay + 50, Graphics.TOP | Graphics.LEFT);
					g.drawImage(eff[times1 / 4], Ax + 30, Ay + 45, Graphics.TOP | Graphics.LEFT);
					g.drawImage(eff[times1 / 4], Ax + 60, Ay + 40, Graphics.TOP | Graphics.LEFT);
					g.drawImage(eff[times1 / 4], Ax + 90, Ay + 35, Graphics.TOP | Graphics.LEFT);
					g.drawImage(eff[times1 / 4], Ax + 120, Ay + 40, Graphics.TOP | Graphics.LEFT);
					g.drawImage(eff[times1 / 4], Ax + 150, Ay + 45, Graphics.TOP | Graphics.LEFT);
					g.drawImage(eff[times1 / 4], Ax + 90, Ay + 60, Graphics.TOP | Graphics.LEFT);
					if(times1 == 0)GameSound.boom(1);
					break;
				}

				if (++times1 >= 20) {
					times1 = 0;
					
					if(isF)
						bulletSrc.createBul0(Ax, Ay, speed);
					
					isDead = true;
					// These eleven ids are exactly the ones marked as bosses on spawn, so the boss
					// flag is cleared here.
					if (whichImg == 11 || whichImg == 12 || whichImg == 13
							|| whichImg == 18 || whichImg == 19 || whichImg == 20
							|| whichImg == 22 || whichImg == 23 || whichImg == 25
							|| whichImg == 26|| whichImg == 27) {
						Game.isBoss = false;

						Game.mapStop = false;
					}
					isEff = false;
					MainCanvas.score +=  100;
				}
			}

			// An enemy whose top edge passes y 220 is marked dead without scoring.
			if (Ay > 220) {
				isDead = true;
				if (whichImg == 11 || whichImg == 12 || whichImg == 13
						|| whichImg == 18 || whichImg == 19 || whichImg == 20
						|| whichImg == 22 || whichImg == 23 || whichImg == 25
						|| whichImg == 26|| whichImg == 27) {
					Game.isBoss = false;

					Game.mapStop = false;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isLive() {
		return isLive;
	}

	public void setLive(boolean isLive) {
		this.isLive = isLive;
	}

	/**
	 * The same array is returned and overwritten on each call: index 0 is the horizontal centre,
	 * index 1 the bottom edge.
	 */
	public int[] getPar() {
		pra[0] = Ax + rectC / 2;
		pra[1] = Ay + rectV;// 要往下
		return pra;
	}

	public void reduce(int amomt) {
		life -= amomt;
		if (life < 0) {
			isEff = true;
			eff = Eff.e1;
		}

	}

	public int getLife() {
		return life;
	}

	public void change() {
	}

	public boolean getCanDes() {
		return canDes;
	}

	public int getTimes1() {
		return times1;
	}

	public void setTimes1(int times1) {
		this.times1 = times1;
	}

	public boolean getBegin() {
		return false;
	}

	/**
	 * The MStyle and BSrc already held are reset rather than replaced.
	 */
	public void setE(int myAx, int myAy, int whichImg, int moveStyle,
			int speed, int life, int BLevel) {
		Ax = myAx;
		Ay = myAy;
		this.life = life;
		this.tLife = life;
		this.BLevel = BLevel;
		this.whichImg = whichImg;
		this.speed = speed;
		moveS.set(moveStyle);
		getNewAx();
		getNewAy();
		bulletSrc.setTimes();

		rectC = 22;
		rectV = 22;

	
		if (this.whichImg == 5 || this.whichImg == 6 || this.whichImg == 3 || 
				this.whichImg == 14 || this.whichImg == 16) {
			rectC = 30;
			rectV = 30;
		}

		if (this.whichImg == 11 || this.whichImg == 12 || this.whichImg == 19
				|| this.whichImg == 22) {
			Game.isBoss = true;
			rectC = 50;
			rectV = 50;
		}
		
		if(this.whichImg == 25 || this.whichImg == 26 || this.whichImg == 27){
			Game.isBoss = true;
			rectC = 70;
			rectV = 40;
		}

		if (this.whichImg == 13 || this.whichImg == 18
				|| this.whichImg == 23) {
			Game.isBoss = true;
			rectC = 160;
			rectV = 80;
		}
		
		if(this.whichImg == 17 || this.whichImg == 15 || this.whichImg == 24){
			rectC = 50;
			rectV = 50;
		}
		
		if(this.whichImg == 20){
			Game.isBoss = true;
			rectC = 176;
			rectV = 50;
		}

		// getPar's x is the box centre, so half the width is stored, as in the constructor; the
		// height is stored in full here, while the constructor stores half of it.
		pra[2] = rectC / 2;
		pra[3] = rectV;

		temX = Ax;
		temY = Ay;
		
		setF(this.whichImg);
	}

	boolean isDead;

	/** 敌人是否死亡 */
	public void setIsDead(boolean isDead) {
		this.isDead = isDead;
	}

	public boolean getIsDead() {
		return isDead;
	}
	
	
	/**
	 * Each id from 0 to 27 falls in exactly one group; other ids leave isF unchanged.
	 */
	public void setF(int whichImg){
		switch(whichImg){
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 11:
		case 14:
		case 16:
		case 17:
		case 18:
		case 20:
		case 21:
		case 22:
		case 25:
			isF = true;
			break;
		
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 12:
		case 13:
		case 15:
		case 19:
		case 23:
		case 24:
		case 26:
		case 27:
			isF = false;
			break;
		
		}
		
		
	}
	
	public boolean getF(){
		return isF;
	}
	
	private DirectGraphics directGraphics = null;

	public void isDT(){

		if(!OurPla.canDis)
			return;

		// Hit when the enemy's left edge lies within OurPla.Ax to OurPla.Ax + Cx, or lies left of
		// it while its right edge passes OurPla.Ax - Cx, with Ay strictly between OurPla.Ay - Cx -
		// rectV and OurPla.Ay; draw calls this every frame, so contact costs a hit per frame.
		if (Ax >= OurPla.Ax && Ax <= OurPla.Ax + OurPla.Cx
				&& Ay > OurPla.Ay - OurPla.Cx - rectV
				&& Ay < OurPla.Ay) {
			reduce();
		} else if (Ax < OurPla.Ax && Ax + rectC > OurPla.Ax - OurPla.Cx
				&& Ay > OurPla.Ay - OurPla.Cx - rectV
				&& Ay < OurPla.Ay){
			reduce();
		}

	}
	
	/**
	 * With hasSW set, contact drains 2 from HL.energy and sets disArm once energy is negative;
	 * otherwise the player loses 1 life and its hit flag is set. The enemy loses 1 either way.
	 */
	public void reduce() {
		if(OurPla.hasSW){
			HL.energy -= 2;
			
			if(HL.energy < 0)OurPla.disArm = true;
			
			life -= 1;
			
			if (life < 0) {
				isEff = true;
				eff = Eff.e1;
			}
		}else{
			life -= 1;
			
			OurPla.life -= 1;
			
			OurPla.eff = true;
			
			if (life < 0) {
				isEff = true;
				eff = Eff.e1;
			}
		}
		
	}

}
