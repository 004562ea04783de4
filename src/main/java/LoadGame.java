/*
 * Declares layout constants and state fields, but its key handling, painting and data loading
 * methods have empty bodies, so an instance draws nothing and ignores input.
 */
import javax.microedition.lcdui.Graphics;

public class LoadGame {
	private static final int MAX_EPISODE = 4;
	private static final int STARTX = 30;
	private static final int STARTY = 92;
	private static final int GAP = 35;

	int episode;
	int select;

	int complete;

	int pos;
	int[] hiscore;

	private int menuSound;

	private static final int MENUSOUND = 1; 

	LoadGame() {
	}

	protected void keyPressed(int keyCode) {
		
	}

	public void paint(Graphics g) {	
	}
	
	public void loadData() {
	}
	
}
