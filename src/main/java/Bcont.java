import javax.microedition.lcdui.Graphics;

class Bcont {

	int times2;

	public Bcont() {

	}

	/**
	 * The array is filled from the front, so the first null slot ends the scan; any exception is
	 * printed and the rest of the frame is skipped.
	 */
	public void draw(Graphics g) {
		try {
			for (int i = 0; i < BSrc.b.length; i++) {
				if (BSrc.b[i] == null) break;

				if (BSrc.b[i].isAct()) {
					BSrc.b[i].draw(g);
				}
			}

		}catch(Exception e){
			e.printStackTrace();
		}
	}



	public void draw2(Graphics g) {
		try{
			for(int i = 0; i < BSrc.b2.length; i++){
				if(BSrc.b2[i] == null){
					break;
				}
				if(BSrc.b2[i].isAct()){

					BSrc.b2[i].draw(g);

				}

			}

			// consSW state per slot: 0 none, 1 and 2 pick an icon, 3 or more (a piece collected
			// while counting) counts about 11 frames then clears and calls setHas for that slot.
			// times2 is shared by every slot.
			for(int i = 0; i < BSrc.consSW.length; i++){
				if(BSrc.consSW[i] == 0) continue;

				if(BSrc.consSW[i] == 1){
					g.drawImage(Eff.sw[i][3],152,148,Graphics.TOP|Graphics.LEFT);
				}
				if(BSrc.consSW[i] == 2){
					g.drawImage(ForeLine.swL[i],141,148,Graphics.TOP|Graphics.LEFT);
				}
				if(BSrc.consSW[i] >= 3){
					if((++times2) > 10) {
						times2 = 0;
						BSrc.consSW[i] = 0;
						Game.getHL().setHas(i,true);
					}
					g.drawImage(ForeLine.sw[i],141,148,Graphics.TOP|Graphics.LEFT);
				}
				g.setColor(255,255,0);
				g.drawRect(141 - 1,148 -2,35,36);
			}

		}catch(Exception e){
			e.printStackTrace();
		}
	}



	public void draw1(Graphics g) {
		try {
			for (int i = 0; i < OBSrc.b.length; i++) {
				if (OBSrc.b[i] == null) break;

				if (OBSrc.b[i].isAct()) {
					OBSrc.b[i].draw(g);

				}
			}

		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
