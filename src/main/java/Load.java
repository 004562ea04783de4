/*
 * Drives the startup screen. Each paint call runs one loading step, building the welcome, game,
 * option, sound and load screen objects over several frames, then draws the logos and a progress
 * bar. The getters return those objects, or null until their step has run.
 */
import javax.microedition.lcdui.Graphics;

public class Load {
	MainCanvas mainC;

    private int curLoadProgress = -1;
    
    private int startX, startY;
	
    private int width, height;
    
    private int curPercent;
    
    private boolean complete;
    
    Game game;
    GameSound sound;
    WelCome welcome;
    Option option;
    Eff eff;
    LoadScreen lo;
    
    Load(MainCanvas mainC, int startX, int startY, int width, int height) {
    	this.mainC = mainC;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
		
    }

    boolean isLoading;

	public void paint(Graphics g) {
		// The flag is set under the lock, so an overlapping paint returns at once without loading
		// or drawing.
		synchronized (this) {
			if (isLoading) {
	            return;
	        }
	        isLoading = true;
		}
		
		// load one group of resources per frame
		switch (curLoadProgress) {
		// Steps -1 and 0 only advance, which gives two frames before the first object is built.
		case -1:
			curLoadProgress++;
			break;
		case 0:
			curLoadProgress++;
			break;
		case 1:
			welcome = new WelCome(mainC);
			System.out.println("welcom");
			game = new Game(mainC);
			System.out.println("game");
			curLoadProgress++;
			break;
		case 2:
			option = new Option(mainC);
			System.out.println("option");
			curLoadProgress++;
			break;
		case 3:
			// The Eff instance is dropped right after construction and never stored.
			eff = new Eff();
			System.out.println("eff");
			eff = null;
			sound = new GameSound();
			System.out.println("sound");
			curLoadProgress++;
			break;
		case 4:
			System.out.println("loadBegin");
			lo = new LoadScreen(mainC);
			System.out.println("looad");
			curLoadProgress++;
			break;
		case 5:
			sound.start();
			curLoadProgress++;
			break;
		case 6:
			// This step does not advance, so it repeats on each paint until the canvas changes.
			MainCanvas.changeCanvas(MainCanvas.WELCOME);
			break;
		default:
			break;
		}
		synchronized (this) {
            isLoading = false;
        }
		
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 176, 208);
		g.drawImage(ForeLine.logo, 68, 54, Graphics.LEFT|Graphics.TOP);
		g.drawImage(ForeLine.logo1, 29, 124, Graphics.LEFT|Graphics.TOP);
        // progress bar
		int _h = 20;
		g.setColor(0, 0, 220);
		g.drawString("Loading...", startX, 174, Graphics.LEFT|Graphics.TOP);
        g.drawRect(startX, 174 + _h, width, height);
        if (curLoadProgress >= 0) {
              g.setColor(0, 0, 200);
        }
        // Each step adds 16 percent of the inner width. At step 6 with width 100, 98*6*16/100
        // gives 94 pixels.
        g.fillRect(startX + 1, 175 + _h,
                (width - 2)*curLoadProgress*16/100, height - 1);
	}

    public Game getGame() {
    	return game;
    }
    public Option getOption() {
    	return option;
    }
    public WelCome getWelCome() {
    	return welcome;
    }
    public GameSound getGameSound() {
    	return sound;
    }
    public LoadScreen getLoad() {
    	return lo;
    }
}
