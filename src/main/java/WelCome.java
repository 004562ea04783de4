/*
 * Runs the title screen with four entries (start, load, options and exit), then an auto-shoot
 * choice after start. The flags welCome and start choose which block handles keys and which layer
 * paint draws. Load calls seting on the loader before switching to LOAD. Exit calls
 * notifyDestroyed and returns. Both auto-shoot choices then start the game.
 */
import javax.microedition.lcdui.Graphics;

public class WelCome {
	int  select= 0;
	private boolean waiting;
	MainCanvas game;
	int times=0;
	int times1 = 0;
	int times3=0;
	boolean isP=false;
	
	int h=145;
	int h1=130;	
	boolean start=false;
	boolean welCome=true;
	LoadScreen lo;
	WelCome(MainCanvas game) {		
		this.game = game;		
	}

	/**
	 * As in Option, one press can pass from the first block to the second, so entry 0 clears
	 * keyCode before falling through to the start block.
	 */
	protected void keyPressed(int keyCode) {	
		if(welCome){
		switch (keyCode) {		
		// Here -2 and -1 move select down and up, clamped to 0..3. This matches the highlight rows
		// painted from y 141 to 191.
		case(-2) :
			select++;
			if(select > 3){
				select = 3;
			}
			break;
		case (-1) :
			select--;
			if(select < 0){
				select = 0;
			}
			break;

		case (-5) :
			switch(select){
			case (0):
				select=0;
			start=true;
			welCome=false;
			// consume the key so the mode selection does not react to it
			keyCode=0;
				break;
			case (1):				
				game.getLoader().getLoad().seting();
				MainCanvas.changeCanvas(MainCanvas.LOAD);
				break;
			case (2):				
				MainCanvas.changeCanvas(MainCanvas.OPTION);
				break;
			case (3):
				game.mid.notifyDestroyed();
				return;				
			}isP=false;
			break;
		}
		}
		if(start){
			switch(keyCode){
			case -3:
				if(--select<0){
					select=0;
				}
				break;
			case -4:
				if(++select>1){
					select=1;
				}
				break;
			case -5:
				// Both choices restore the title state before starting the game, so coming
				// back shows the main menu.
				switch(select){
				case(0):
					start=false;
					welCome=true;
					Game.autoShoot = true;
					MainCanvas.changeCanvas(MainCanvas.GAME);
					select=0;
					break;
				case(1):
					start=false;
					welCome=true;
					Game.autoShoot = false;
					MainCanvas.changeCanvas(MainCanvas.GAME);
					select=0;
					break;
				}
				break;
			}
		}
	}
	
	public void paint(Graphics g) {
	if(welCome){
		g.drawImage(ForeLine.bg1, 0, 0, Graphics.TOP | Graphics.LEFT);
		// Even entries use the select image at x 80 and odd entries use select1 at x 60.
		if(select==0){
			g.drawImage(ForeLine.select, 80, 141,Graphics.TOP | Graphics.LEFT);
		}
		if(select==1){
			g.drawImage(ForeLine.select1, 60, 155,Graphics.TOP | Graphics.LEFT);
		}
		if(select==2){
			g.drawImage(ForeLine.select, 80,175,Graphics.TOP | Graphics.LEFT);
		}
		if(select==3){
			g.drawImage(ForeLine.select1, 60, 191,Graphics.TOP | Graphics.LEFT);
		}
		
	}
	if(start){
		g.drawImage(ForeLine.back[0], 0, 0, Graphics.TOP | Graphics.LEFT);	
		
		
		g.drawImage(OurPla.p, 75, 100, Graphics.TOP | Graphics.LEFT);	
		g.drawImage(ForeLine.sw[2], 70, 150, Graphics.TOP | Graphics.LEFT);	
		
		g.drawImage(ForeLine.sw[0], 15, 10, Graphics.TOP | Graphics.LEFT);	
		g.drawImage(ForeLine.sw[1], 126, 10, Graphics.TOP | Graphics.LEFT);	
		
		// Reading Option.auto triggers Option's static initializer if it has not run, so these
		// images are loaded before use.
		g.drawImage(Option.auto[1], 0, 50, Graphics.TOP | Graphics.LEFT);
		g.drawImage(Option.auto[0], 88, 50, Graphics.TOP | Graphics.LEFT);
		if(select==0){
			g.drawImage(Option.auto[2], 0, 50, Graphics.TOP | Graphics.LEFT);
		}
		if(select==1){
			g.drawImage(Option.auto[3], 88, 50, Graphics.TOP | Graphics.LEFT);
		}
		
	}		
		}
}
