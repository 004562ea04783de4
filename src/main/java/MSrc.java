/*
 * Keeps a six-row buffer of map rows, starting at -1, and spawns enemies as rows arrive. getMap
 * pushes the older rows down and puts the row from MapData on top. It then fills the shared ESrc.e
 * pool from that row's enemy group.
 */
import javax.microedition.lcdui.Image;

public class MSrc {
	static Image[] images = new Image[59];
	static Map[] maps = new Map[80];
	int mapH = 6;
	int[][] mSrc;
    static {
    	try {
    		for (int i = 0; i < images.length; i++) {
    			images[i] = Image.createImage("/img/map/map" + i + ".png");
    		}
        } catch (Exception e) {
        }
    }
	public MSrc() {
		mSrc = new int[mapH][4];
		for (int i = 0; i < mSrc.length; i++) {
			for (int j = 0; j < mSrc[i].length; j++) {
				mSrc[i][j] = -1;
			}
		}

	}
	public void getMap(int num) {
		try {
			// shift the buffered rows down by one
			for (int i = mSrc.length - 1; i > 0; i--) {
				for (int j = 0; j < mSrc[i].length; j++) {
					mSrc[i][j] = mSrc[i - 1][j];
				}
			}
			  
			mSrc[0] = MapData.getMap(num);
			
			// the last entry of a map row selects its enemy group
			int[] temp = MapData.getMap(num);
			if (temp[temp.length-1] >= 0) {
				SPRITE_DATA[] d = MapData.getSpriteData(
						temp[temp.length-1]
				 );
				for (int i = 0; i < d.length; i++) {
					// Enemies spawn 44 pixels above the y that their sprite data gives.
					insert1(d[i].x, d[i].y - 44 , d[i].sprite, d[i].moveSytle, d[i].change, d[i].life, d[i].weapon);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void insert(int x, int y, int which) {
		for (int i = 0; i < maps.length; i++) {
			if (maps[i] == null) {
				maps[i] = new Map(x, y, which);
					break;
			}
			if (maps[i].getIsDead()) {
				maps[i].setIsDead(false);
				maps[i].setMap(x, y, which);
				break;
			}
		}
	}
	private void insert1(int x, int y, int sprite, int moveSytle ,int change,int life, int flag) {
 		// The first null slot gets a new Enimy and the first dead one is reused, whichever comes
 		// first. With no such slot, nothing is added.
 		for (int i = 0; i < ESrc.e.length; i ++) {
 			if (ESrc.e[i] == null) {
 				ESrc.e[i] = new Enimy(x, y, sprite, moveSytle, change, life, flag);
 				break;
 			}
 			if (ESrc.e[i].getIsDead()) {
 				ESrc.e[i].setIsDead(false);
 				ESrc.e[i].setE(x, y, sprite, moveSytle, change, life, flag);
 				break;
 			}		
 		}
 	}
	public int[][] getBuff() {
		return mSrc;
	}
	public void setMSrc() {
		for (int i = 0; i < mSrc.length; i++) {
			for (int j = 0; j < mSrc[i].length; j++) {
				mSrc[i][j] = -1;
			}
		}
	}
}
