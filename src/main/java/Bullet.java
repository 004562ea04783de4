/*
 * Moves, draws and resolves one flying object per instance, whether shot, hazard or pickup. Each
 * frame draw culls it once off-screen, picks an image from img, advances it through its BStyle
 * (aimed at the player when created or restarted) and calls isDT to test overlap with the player's
 * box in OurPla. On contact lev decides the outcome: pickups change weapon levels, HL energy,
 * lives or BSrc.consSW, while other values hurt the player through reduce and switch draw to a
 * short burst animation. startAgain lets a spent instance be reused.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Bullet {
	
	int Ax;

	int Ay;
	
	/**
	 * Outcome code for isDT and reduce; -3 turns collision off entirely.
	 */
	int lev;            

	/**
	 * Image selector: 100 and up indexes Eff.sw, 40 to 99 BSrc.b1, lower values Eff.change.
	 */
	int img;

	int moveStyle;

	/**
	 * rectX widens the left-side overlap test in isDT; rectY extends the vertical hit band upward.
	 */
	int rectX;

	int rectY;

	int newAx;
	
	int newAy;
	
	boolean isAct = true;
	
	BStyle bs ;
	
	/**
	 * Frame counter shared by the burst animation and the img 45 blink; startAgain resets it.
	 */
	int times;              
	
	int times1;             
	
	int times2;             
	
	MainCanvas game;
	
	Image[] eff;

	/**
	 * While true, draw only plays the burst frames in eff and neither moves nor tests collision.
	 */
	boolean isEff = false;  

	public Bullet(int Ax,int Ay,int level,int img,int mstyle,int rectX,int rectY) {
		try{
		this.Ax = Ax;
		this.Ay = Ay;
		this.lev = level;
		this.img = img;
		moveStyle = mstyle;
		this.rectX = rectX;
		this.rectY = rectY;
		bs = new BStyle(this.Ax,this.Ay,moveStyle);
		}catch(Exception e){
			e.printStackTrace();
		}
	} 

	public void draw(Graphics g){
		try{
		// Leaving the box x -10..190, y -60..220 deactivates the object and cancels any running
		// burst.
		if(Ay > 220 || Ax < (- 10) || Ax > 190 || Ay < (- 60)) { isAct = false; isEff = false;  }
		
		if(isEff){
			// times 0 to 8 maps through times / 3 to frames 0, 1, 2, three calls each; the ninth
			// call ends the effect and deactivates.
			g.drawImage(eff[times / 3],Ax,Ay,Graphics.HCENTER | Graphics.BOTTOM);
			if((++times) >= 9){              
				times = 0;
				isAct = false;
				bs.setMoveH(true);
				isEff = false;
			}
			return;
		}
			
		if(!isAct) return;
		
		 if(img >= 100){

			// The code splits into tens and units, e.g. img 123 draws Eff.sw[2][3]; these sprites
			// hold still while Game.mapStop is set.
			g.drawImage(Eff.sw[(img - 100) / 10][(img - 100) % 10],Ax,Ay,Graphics.TOP|Graphics.LEFT);
			 if(!Game.mapStop){
				 Ax = bs.getAx(Ax);
				 Ay = bs.getAy(Ay);
			 }
			isDT();

			return;
		 }

		if(img >= 40){
			// Style 45 stays in place and blinks for 8 calls, times 1 to 8 alternating b1[6] and
			// b1[5], then deactivates on the ninth.
			if(img == 45) {
				if(++times <= 8){

					g.drawImage(BSrc.b1[(img - 40) + times%2],Ax,Ay,Graphics.TOP|Graphics.LEFT);
					isDT();
					return;
				}else   {
					times = 0;
					isAct = false;
				}

				return;
			}

			 // Unlike the other branches, this one moves even while Game.mapStop is set.
			 g.drawImage(BSrc.b1[img - 40],Ax,Ay,Graphics.TOP|Graphics.LEFT);
			 Ax = bs.getAx(Ax);
			 Ay = bs.getAy(Ay);
			 isDT();
			 return;
		 }
		if(img >= 40) return;
			 
		g.drawImage(Eff.change[img],Ax,Ay,Graphics.TOP|Graphics.LEFT);
		if(!Game.mapStop){
			Ax = bs.getAx(Ax);
		    Ay = bs.getAy(Ay);
		}

		isDT();
		
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	public int getLevel(){
		return lev;
	}
	
	
	public void setIsAct(boolean is){
		isAct = is;
	}
			
	public boolean isAct(){
		return isAct;
	}
	
	/**
	 * Reuses the instance: restores the fields, reactivates it and re-aims its BStyle at the
	 * player's current position.
	 */
	public void startAgain(int Ax,int Ay,int level,int img,int mstyle,int rectX,int rectY){
		this.Ax = Ax;
		this.Ay = Ay;
		this.lev = level;
		this.img = img;
		this.moveStyle = mstyle;
		this.rectX = rectX;
		this.rectY = rectY;
		times = 0;
		isAct = true;
		bs.set(Ax,Ay,moveStyle);
	}
	

	/**
	 * Two hit tests share one vertical band, Ay strictly between OurPla.Ay - Cy - rectY and
	 * OurPla.Ay - 8: the first takes Ax inside OurPla.Ax..OurPla.Ax + Cx, the second an object
	 * left of the player whose right edge Ax + rectX passes OurPla.Ax - Cx. Both apply identical
	 * outcomes.
	 */
	public void isDT(){

		if(lev == -3) return;
		if( (Ax >= OurPla.Ax && Ax <= (OurPla.Ax + OurPla.Cx)) &&

				(Ay > ( OurPla.Ay - OurPla.Cy - rectY) && Ay < (OurPla.Ay - 8)))
		{

			if(lev == -1){
				OurPla.weaponLev--;
				GameSound.shoot(1);
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == -2){
				OurPla.weaponLev1--;
				GameSound.shoot(1);
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == 0){
				// Every third pickup raises the weapon level: canUpL goes 1, 2, 3, then weaponLev
				// rises and the count returns to 0.
				OurPla.canUpL++;
				GameSound.shoot(1);
				if(OurPla.canUpL == 3) {
					OurPla.weaponLev++;
					OurPla.canUpL = 0;
				}
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == 1){
				OurPla.canUpM++;
				GameSound.shoot(1);
				if(OurPla.canUpM == 3) {
					OurPla.weaponLev1++;
					OurPla.canUpM = 0;
				}
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == 2){
				HL.energy ++;
				GameSound.shoot(1);
				if(HL.energy > HL.totalE) HL.energy = HL.totalE;
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == 3){
				GameSound.shoot(1);
				// With hasSW set, levels 3 and 4 restore only 1 energy instead of 4 or 6, still
				// capped at HL.totalE.
				if(!OurPla.hasSW){
				HL.energy += 4;
				if(HL.energy > HL.totalE) HL.energy = HL.totalE;
				}else{
					HL.energy ++;
					if(HL.energy > HL.totalE) HL.energy = HL.totalE;
				}
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == 4){
				GameSound.shoot(1);
				if(!OurPla.hasSW){
				HL.energy += 6;
				if(HL.energy > HL.totalE) HL.energy = HL.totalE;
				}else{
					HL.energy ++;
					if(HL.energy > HL.totalE) HL.energy = HL.totalE;
				}
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == 5){
				GameSound.shoot(1);
				HL.totalE ++;
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == 7 ){
				// setSW zeroes every other consSW slot, so only the kind picked most recently
				// keeps counting: two level 7 pickups in a row leave consSW[0] at 2, then a level
				// 8 resets it to 0 and sets consSW[1] to 1.
				setSW(0);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[0]++;
		
					return ;
			}else if(lev == 8 ){
				setSW(1);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[1]++;
	
					return ;
			}else if(lev == 9 ){
				setSW(2);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[2]++;

					return ;
			}else if(lev == 10 ){
				setSW(3);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[3]++;

					return ;
			}else if(lev == 11 ){
				setSW(4);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[4]++;

					return ;
			}else if(lev == 12 ){
				setSW(5);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[5]++;
					
					return ;
			}else if(lev == 13 ){
				setSW(6);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[6]++;

					return ;
			}else if(lev == 14 ){
				setSW(7);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[7]++;

					return ;
			}else if(lev == 15 ){
				GameSound.shoot(1);
				OurPla.life++;
				isAct = false;  
				return;
			}

			// Any other lev is harmful; nothing happens while OurPla.canDis is false, otherwise
			// reduce runs and isAct stays true so the following draw calls play the burst.
			if(!OurPla.canDis) return;
			reduce(lev);   
			isEff = true;
			eff = Eff.bur;  
			return;

		}else if((Ax < OurPla.Ax && Ax + rectX > OurPla.Ax - OurPla.Cx )&& (Ay > (OurPla.Ay - OurPla.Cy - rectY) && Ay < OurPla.Ay - 8)){

			if(lev == -1){
				GameSound.shoot(1);
				OurPla.weaponLev--;
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == -2){
				GameSound.shoot(1);
				OurPla.weaponLev1--;
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == 0){
				GameSound.shoot(1);
				OurPla.canUpL++;
				if(OurPla.canUpL == 3) {
					OurPla.weaponLev++;
					OurPla.canUpL = 0;
				}
				
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == 1){
				GameSound.shoot(1);
				OurPla.canUpM++;
				if(OurPla.canUpM == 3) {
					OurPla.weaponLev1++;
					OurPla.canUpM = 0;
				}
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == 2){
				GameSound.shoot(1);
				HL.energy ++;
				if(HL.energy > HL.totalE) HL.energy = HL.totalE;
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == 3){
				GameSound.shoot(1);
				if(!OurPla.hasSW){
				HL.energy += 4;	
				if(HL.energy > HL.totalE) HL.energy = HL.totalE;
				}else{
					HL.energy ++;
					if(HL.energy > HL.totalE) HL.energy = HL.totalE;
				}
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == 4){
				GameSound.shoot(1);
				if(!OurPla.hasSW){
				HL.energy += 6;	
				if(HL.energy > HL.totalE) HL.energy = HL.totalE;
				}else{
					HL.energy ++;
					if(HL.energy > HL.totalE) HL.energy = HL.totalE;
				}
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == 5){
				GameSound.shoot(1);
				HL.totalE++;
				isAct = false;
				bs.setMoveH(true);
				return;
			}else if(lev == 7 ){
				setSW(0);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[0]++;

					return ;
			}else if(lev == 8 ){
				setSW(1);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[1]++;

					return ;
			}else if(lev == 9 ){
				setSW(2);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[2]++;

					return ;
			}else if(lev == 10 ){
				setSW(3);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[3]++;

					return ;
			}else if(lev == 11 ){
				setSW(4);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[4]++;

					return ;
			}else if(lev == 12 ){
				setSW(5);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[5]++;

					return ;
			}else if(lev == 13 ){
				setSW(6);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[6]++;

					return ;
			}else if(lev == 14 ){
				setSW(7);
				GameSound.shoot(1);
					isAct = false;
					BSrc.consSW[7]++;

					return ;
			}else if(lev == 15 ){
				GameSound.shoot(1);
			    OurPla.life++;
				isAct = false; 
				return;
			}
			
			if(!OurPla.canDis) return;
			reduce(lev); 
			isEff = true;
			eff = Eff.bur;
			return;
		}

	}


	
	/**
	 * Applies damage only for levels 40 to 45 and only while OurPla.eff is false. With hasSW the
	 * cost comes from HL.energy (2, 7, 5, 9, 3 or 5 for 40 to 45) and a negative result sets
	 * disArm; otherwise one life is lost and OurPla.eff is set, which makes further calls return
	 * at once until it is cleared.
	 */
	public void reduce(int level)
	{
		if(OurPla.eff) return;   
	switch(level)
	{
	case 41 :
		if(OurPla.hasSW){
			HL.energy -= 7;
			if(HL.energy < 0) OurPla.disArm = true;
			return;
		}
		OurPla.life --;
		OurPla.eff = true;          
		break;
	case 42 :
		if(OurPla.hasSW){
			HL.energy -= 5;
			if(HL.energy < 0) OurPla.disArm = true;
			return;
		}
		OurPla.life --;
		OurPla.eff = true;          
		break;
	case 43 :
		if(OurPla.hasSW){
			HL.energy -= 9;
			if(HL.energy < 0) OurPla.disArm = true;
			return;
		}
		OurPla.life --;
		OurPla.eff = true;          
		break;
	case 44 :
		if(OurPla.hasSW){
			HL.energy -= 3;
			if(HL.energy < 0) OurPla.disArm = true;
			return;
		}
		OurPla.life --;
		OurPla.eff = true;          
		break;
	case 45 :
		if(OurPla.hasSW){
			HL.energy -= 5;
			if(HL.energy < 0) OurPla.disArm = true;
			return;
		}
		OurPla.life --;
		OurPla.eff = true;          
		break;
	case 40 :
		if(OurPla.hasSW){
			HL.energy -= 2;
			if(HL.energy < 0) OurPla.disArm = true;
			return;
		}
		OurPla.life --;
		OurPla.eff = true;          
		break;
		
	}
		
	}
	

	private void supperEff(Graphics g){
		g.drawImage(Eff.e[times1 / 4],Ax,195,Graphics.HCENTER|Graphics.VCENTER);
		if((++times1) >= 20) { times1 = 0; isAct = false; bs.setMoveH(true); }
	}


	private void setSW(int sw){
		for(int i= 0; i < BSrc.consSW.length; i++){
			if(i != sw){
				BSrc.consSW[i] = 0;
			}
		}

	}
	
}
