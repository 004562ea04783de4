/**
 * Computes per-frame coordinate steps for a moving sprite from a numeric style code. The
 * constructor and set record the start point and the player's current position from OurPla, then
 * speedCacu derives an aiming vector Dx/Dy; getAx and getAy are called once per frame with the
 * current coordinate and return the next one, using Dx/Dy for the aimed styles and fixed offsets
 * for the rest.
 */
class BStyle {

	int speed;

	int times;

	boolean moveH = true;

	int Ax;

	int Ay;

	int ourAx;

	int ourAy;

	int Dx;

	int Dy;

	int style;

	public BStyle(int Ax,int Ay,int s){
		this.Ax = Ax;
		this.Ay = Ay;
		ourAx = OurPla.Ax;
		ourAy = OurPla.Ay;
		speedCacu(Ax,Ay,ourAx,ourAy,4);
		style = s;
	}


	public int getAx(int tempAx){

		// Style codes not listed, and 0, 41, 56 and 57, leave x unchanged.
		switch(style){

		case 40:
			tempAx = tempAx + Dx;
			break;
		case 0:
		case 41:
		case 56:
		case 57:
			break;
		case 42:
			tempAx = tempAx - 2;
			break;
		case 43:
			tempAx = tempAx + 2;
			break;
		case 44:
			tempAx = tempAx - 1;
			break;
		case 45:                           
			tempAx = tempAx + 1;   
			break;
		case 46:
			tempAx = tempAx - 3;
			break;
		case 47:
			tempAx = tempAx + 3;
			break;
		case 48:
			tempAx = tempAx + Dx + 3;
			break;
		case 49:
			tempAx = tempAx + Dx - 3;
			break;
		case 50:
		case 51:
		case 52:
			tempAx = tempAx + 3;
			break;
		case 53:
		case 54:
		case 55:
			tempAx = tempAx - 3;
			break;
		}

		return tempAx;
	}


	public int getAy(int tempAy){

		switch(style){

		case 0:
			tempAy = tempAy + 1;   
			break;
		case 40:
			tempAy = tempAy + Dy;
			break;
		case 41:
		case 42:
		case 43:
			tempAy = tempAy + 3;
			break;
		case 44:
		case 45:
		case 46:
		case 47:
			tempAy = tempAy + 4;
			break;
		case 48:
			tempAy = tempAy + Dx + 4;
			break;
		case 49:
			tempAy = tempAy + Dx - 4;
			break;
		case 51:
		case 54:
			tempAy = tempAy + 4;
			break;
		case 52:
		case 55:
			tempAy = tempAy - 4;
			break;
		case 56:
			tempAy = tempAy + 5;
			break;
		}             

		return tempAy;
	}

	public void setMoveH(boolean is){
		moveH = is;
		speed = 0;
	}

	/**
	 * The longer axis gets a step of 4 toward the target and the other scales by the ratio with
	 * integer truncation, e.g. from (10,0) to (50,30): Dx = 4, Dy = 4*30/40 = 3. When both points
	 * coincide the step falls back to Dx 0, Dy 2.
	 */
	private void speedCacu(int Ax,int Ay,int ourAx,int ourAy,int level){
		if(Math.abs(ourAx - Ax) >= Math.abs(ourAy - Ay)){
			if(ourAx - Ax == 0){
				Dx = 0;
				Dy = 2;
			}else{

				Dx = Math.abs(ourAx - Ax) / (ourAx - Ax) * 4;  
				Dy = 4 * (ourAy - Ay) / Math.abs(ourAx - Ax);
			}

		}else{

			Dy = Math.abs(ourAy - Ay) / (ourAy - Ay) * 4;     
			Dx = 4 * (ourAx - Ax) / Math.abs(ourAy - Ay);

		}

	}

	public void set(int Ax,int Ay,int style) {

		this.Ax = Ax;
		this.Ay = Ay;
		ourAx = OurPla.Ax;
		ourAy = OurPla.Ay;
		speedCacu(Ax,Ay,ourAx,ourAy,4);
		this.style = style;

	}

}
