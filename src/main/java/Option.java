/*
 * Runs the options screen: a four-entry bar along the bottom (key layout, sound, start, back to
 * the welcome screen) and three sub-menus. The flags isOption, setSound, isDefineKey and start
 * decide which block handles a key and what paint draws. keyPressed runs its blocks in order
 * within one call. Entering a sub-menu therefore clears keyCode, or returns, so the same confirm
 * press is not handled again inside the new mode. All modes share select, and every mode change
 * resets it to 0. Images load once in the static initializer, and WelCome draws the auto images
 * too.
 */
import com.FeatherSnake.Canvas;
import com.aldazo.mid.MySound;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Option implements Canvas {

	int select;

	boolean ok = true;
	MainCanvas game;
	int times = 0;
	boolean defineKeyMove = false;// 按在绘制的图形上

	boolean begin = true;

	boolean setSound = false;

	boolean isDefineKey = false;

	int keyDefineStep = 0;

	boolean isOption = true;
	boolean keyLock = false;
	/**
	 * While true, keyPressed ignores every key.
	 */
	boolean keyL = false;
	boolean start = false;
	/**
	 * op holds the normal bar icons from /img/opN.png and op1 the highlighted ones from
	 * /img/opN0.png, for N from 0 to 3.
	 */
	static Image[] op = new Image[4];
	static Image[] op1 = new Image[4];
	static Image[] sound = new Image[4];
	static Image[] auto = new Image[4];
	static Image main;// 主菜单
	static {
		// A failed load jumps to the empty catch, so every image after it stays null.
		try {
			for (int i = 0; i < op.length; i++) {
				op[i] = Image.createImage("/img/op" + i + ".png");
				op1[i] = Image.createImage("/img/op" + i + "0.png");
			}
			sound[0] = Image.createImage("/img/soundon.png");
			sound[1] = Image.createImage("/img/soundoff.png");
			sound[2] = Image.createImage("/img/soundon1.png");
			sound[3] = Image.createImage("/img/soundoff1.png");
			auto[0] = Image.createImage("/img/auto1.png");
			auto[1] = Image.createImage("/img/auto2.png");
			auto[2] = Image.createImage("/img/auto3.png");
			auto[3] = Image.createImage("/img/auto4.png");
			main = Image.createImage("/img/main.png");
		} catch (Exception e) {

		}
	}

	Option(MainCanvas game) {
		this.game = game;
	}

	

	protected void keyPressed(int keyCode, int actionfoxKeyCode) {
		if(keyL)return;
		if (isOption) {
			switch (keyCode) {
			// On the bar, -3 and -4 step select down and up, clamped to 0..3. -5 confirms.
			case -3:
				if (--select < 0) {
					select = 0;
				}
				break;
			case -4:
				if (++select > 3) {
					select = 3;
				}
				break;
			case -5:
				switch (select) {
				case (0):
					select = 0;
					isDefineKey = true;
					isOption = false;
					// Returning here keeps this -5 from reaching the isDefineKey block, which
					// would pick layout 0 at once.
					return;
				case (1):
					select = 0;
					setSound = true;
					isOption = false;
					// consume the key so the sound menu does not react to it
					keyCode = 0;
					break;
				case (2):
					select = 0;
					start = true;
					isOption = false;
					keyCode = 0;
					break;
				case (3):
					select = 0;
					// The return skips the sub-menu blocks after the screen switch.
					MainCanvas.changeCanvas(MainCanvas.WELCOME);
					return;
				}
			}
		}

		if (setSound) {
			switch (keyCode) {
			// The sound menu uses -1 and -2 instead, matching its two images stacked at y 60 and
			// 90.
			case -1:
				if (--select < 0) {
					select = 0;
				}
				break;
			case -2:
				if (++select > 1) {
					select = 1;
				}
				break;
			case -5:
				switch (select) {
				case (0):
					setSound = false;
					isOption = true;
					select = 0;
					// Entry 0 passes true to MySound.changeState and entry 1 passes false. Both
					// return to the bar.
					MySound.changeState(true);
					break;
				case (1):
					setSound = false;
					isOption = true;
					select = 0;
					MySound.changeState(false);
					break;
				}
				break;
			}
		}

		if (isDefineKey) {
			switch (keyCode) {
			case -3:
				if (--select < 0)
					select = 0;
				break;
			case -4:
				if (++select > 1)
					select = 1;
				break;
			case -5:
				// Layout 0 clears Game.eightDerict and layout 1 sets it. paint shows them as the
				// left and right halves, each 88 wide, at x 0 and 88.
				if (select == 0) {
					Game.eightDerict=false;
				}
				if (select == 1) {
					Game.eightDerict=true;
				}
				isDefineKey = false;
				isOption = true;
				select = 0;
				break;
			}
		}
		// Entry 0 turns autoShoot on and entry 1 turns it off. Both then start the game and
		// reset this menu for the next visit.
		if (start) {
			switch (keyCode) {
			case -3:
				if (--select < 0) {
					select = 0;
				}
				break;
			case -4:
				if (++select > 1) {
					select = 1;
				}
				break;
			case -5:
				switch (select) {
				case (0):
					start = false;
					isOption = true;
					Game.autoShoot = true;
					MainCanvas.changeCanvas(MainCanvas.GAME);
					select = 0;
					break;
				case (1):
					start=false;
					isOption = true;
					Game.autoShoot = false;
					MainCanvas.changeCanvas(MainCanvas.GAME);
					select = 0;
					break;
				}
				break;
			}
		}
	}

	public void paint(Graphics g) {
		// Layers go back to front: background, then the active sub-menu, then the bar, then a
		// preview of what the highlighted bar entry opens.
		g.drawImage(ForeLine.back[0], 0, 0, Graphics.TOP | Graphics.LEFT);
		if (isDefineKey) {
			g.drawImage(ForeLine.bg0, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setColor(255, 255, 0);
			if (select == 0) {
				g.drawRect(0, 0, 88, 180);
			}
			if (select == 1) {
				g.drawRect(88, 0, 88, 180);
			}
		}
		if (start) {
			g.drawImage(OurPla.p, 75, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(ForeLine.sw[2], 70, 150, Graphics.TOP | Graphics.LEFT);
			g.drawImage(ForeLine.sw[0], 15, 10, Graphics.TOP | Graphics.LEFT);
			g.drawImage(ForeLine.sw[1], 126, 10, Graphics.TOP | Graphics.LEFT);
			g.drawImage(auto[1], 0, 50, Graphics.TOP | Graphics.LEFT);  
			g.drawImage(auto[0], 88, 50, Graphics.TOP | Graphics.LEFT);
			if (select == 0) {
				g.drawImage(auto[2], 0, 50, Graphics.TOP | Graphics.LEFT);
			}
			if (select == 1) {
				g.drawImage(auto[3], 88, 50, Graphics.TOP | Graphics.LEFT); 
			}
		}
		if (setSound) {
			g.drawImage(sound[0], 44, 60, Graphics.TOP | Graphics.LEFT);
			g.drawImage(sound[1], 44, 90, Graphics.TOP | Graphics.LEFT);
			if (select == 0) {
				g.drawImage(sound[2], 44, 60, Graphics.TOP | Graphics.LEFT);
			}
			if (select == 1) {
				g.drawImage(sound[3], 44, 90, Graphics.TOP | Graphics.LEFT);
			}
		}
		for (int i = 0; i < op.length; i++) {
			g.drawImage(op[i], 44 * i, 188, Graphics.TOP | Graphics.LEFT);
		}
		if (isOption) {
			if (select == 0) {
				g.drawImage(ForeLine.bg0, 0, 0, Graphics.TOP | Graphics.LEFT);
			}
			if (select == 1) {
				g.drawImage(sound[0], 44, 60, Graphics.TOP | Graphics.LEFT);
				g.drawImage(sound[1], 44, 90, Graphics.TOP | Graphics.LEFT);
			}
			if (select == 2) {  
				g.drawImage(OurPla.p, 75, 100, Graphics.TOP | Graphics.LEFT);					
				g.drawImage(ForeLine.sw[2], 70, 150, Graphics.TOP | Graphics.LEFT);
				g.drawImage(ForeLine.sw[0], 15, 10, Graphics.TOP | Graphics.LEFT);
				g.drawImage(ForeLine.sw[1], 126, 10, Graphics.TOP | Graphics.LEFT);				
				g.drawImage(auto[1], 0, 50, Graphics.TOP | Graphics.LEFT);  
				g.drawImage(auto[0], 88, 50, Graphics.TOP | Graphics.LEFT);
			}
			if (select == 3) {
				g.drawImage(main, 44, 70, Graphics.TOP | Graphics.LEFT);
			}
			// The highlighted icon covers the normal one at x = 44 * select. This relies on select
			// staying within 0..3 while isOption holds.
			g.drawImage(op1[select], 44 * select, 188, Graphics.TOP | Graphics.LEFT);
		}
	}
}
