/*
 * Shows a load menu as a grid of six 88 by 69 cells in two columns and three rows, where the cell
 * index is 2*select2+select. Cell 0 starts the game as it is, and cell n from 1 to 5 loads save
 * slot paras[n-1], read from game.hi0 to hi4.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadScreen {
	int select = 0;
	MainCanvas game;
	/**
	 * Loaded once for all instances; if loading fails, the exception is dropped and the images
	 * stay null.
	 */
	static Image loadImage,lockImage;
	/**
	 * Holds one int array per save slot; a first element of -1 marks that slot as locked.
	 */
	int paras[][];
	int select1,select2;
	boolean autoShoot;
	boolean start = true;
	static{
		try{
			loadImage = Image.createImage("/img/map/load.png");
			lockImage = Image.createImage("/img/map/load1.png");
		}catch(Exception e){
		}
	}
	
	public LoadScreen(MainCanvas game) {
		paras = new int[5][];
		this.game = game;
		paras[0] = game.hi0.getPara();
		paras[1] = game.hi1.getPara();
		paras[2] = game.hi2.getPara();
		paras[3] = game.hi3.getPara();
		paras[4] = game.hi4.getPara();
		
	}
	protected void keyPressed(int keyCode) {
		if (!start) {
			return;
		}

		switch (keyCode) {
		// Keys -1 and -2 move select2 across rows 0 to 2, and keys -3 and -4 move select across
		// columns 0 and 1; both clamp at the edges rather than wrapping.
		case -1:
			select2--;
			if (select2 < 0) {
				select2 = 0;
			}
			break;
		case -2:
			select2++;
			if (select2 > 2) {
				select2 = 2;
			}
			break;
		case -3:
			select--;
			if (select < 0) {
				select = 0;
			}
			break;
		case -4:
			select++;
			if (select > 1) {
				select = 1;
			}
			break;
		case -6:
		case -5:
			if (2 * select2 + select == 0) {
				game.changeCanvas(MainCanvas.GAME);
				break;
			}
			
			// For example, select2=1 and select=1 give cell 3, so slot paras[2] is used, and a
			// locked slot leaves the screen unchanged.
			if (paras[2 * select2 + select-1][0] == -1) {
				return;
			}
			else{
				Game.hl.set(paras[2 * select2 + select-1][0]);
				OurPla.weaponLev = paras[2 * select2 + select-1][1];
				OurPla.weaponLev1 = paras[2 * select2 + select-1][2];
				HL.energy = paras[2 * select2 + select-1][3];
				OurPla.life = paras[2 * select2 + select-1][4];
				HL.totalE = paras[2 * select2 + select-1][5];
				setMap(2 * select2 + select-1);
				game.changeCanvas(MainCanvas.GAME);
				
			}
			break;
		case -7:
			game.changeCanvas(MainCanvas.WELCOME);
			break;
		}

	}
	public void paint(Graphics g) {
		g.drawImage(ForeLine.back[0], 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(loadImage,0,0,Graphics.TOP|Graphics.LEFT);
		// Slot n's lock overlay sits on cell n+1, the same grid the cursor rectangle below uses.
		if(paras[0][0]==-1)
			g.drawImage(lockImage,88,0,Graphics.TOP|Graphics.LEFT);
		if(paras[1][0]==-1)
			g.drawImage(lockImage,0,69,Graphics.TOP|Graphics.LEFT);
		if(paras[2][0]==-1)
			g.drawImage(lockImage,88,69,Graphics.TOP|Graphics.LEFT);
		if(paras[3][0]==-1)
			g.drawImage(lockImage,0,138,Graphics.TOP|Graphics.LEFT);
		if(paras[4][0]==-1)
			g.drawImage(lockImage,88,138,Graphics.TOP|Graphics.LEFT);
		
		g.setColor(255, 255, 0);
		switch(2*select2+select){
		case 0:
			g.drawRect(0,0,88,69);
			break;
		case 1:
			g.drawRect(88,0,88,69);
			break;
		case 2:
			g.drawRect(0,69,88,69);
			break;
		case 3:
			g.drawRect(88,69,88,69);
			break;
		case 4:
			g.drawRect(0,138,88,69);
			break;
		case 5:
			g.drawRect(88,138,88,69);
			break;
		
		}
	}
	/**
	 * Re-reads all five slots so the screen reflects saves made after construction.
	 */
	public void seting()
	{
		paras[0] = game.hi0.getPara();
		paras[1] = game.hi1.getPara();
		paras[2] = game.hi2.getPara();
		paras[3] = game.hi3.getPara();
		paras[4] = game.hi4.getPara();
		
	}
	private void setMap(int index) {
		switch (index) {
		case 0:
			Game.whichMap =141;
			break;
		case 1:
			Game.whichMap =261;
			break;
		case 2:
			Game.whichMap =390;
			break;
		case 3:
			Game.whichMap =520;
			break;
		case 4:
			Game.whichMap =651;
			break;
		}

	}
}
