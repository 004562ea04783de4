/*
 * Shows the end image loaded once at class initialization, drawn from the top-left corner; key
 * handling hands control back to MainCanvas.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class End {

	MainCanvas game;
	static Image s;
	
	static {

	try {

		s = Image.createImage("/img/end.png");
	}catch(Exception e){}
	}
	
	End(MainCanvas game) {
		this.game = game; 
	}

	/**
	 * Any key returns to the title screen.
	 */
	protected void keyPressed(int x) {
		
		game.changeCanvas(MainCanvas.WELCOME);

	}
		
	public void paint(Graphics g) {
		g.drawImage(s,0,0,Graphics.TOP|Graphics.LEFT);
	}
	
}
