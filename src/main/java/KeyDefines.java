/**
 * Holds seven action indices, 0 to 6, and a static key code for each. defineKeys replaces the key
 * code one action at a time.
 */
public class KeyDefines {
	// key function indices
	public final static int UP = 0;

	public final static int DOWN = 1;

	public final static int LEFT = 2;

	public final static int RIGHT = 3;

	public final static int SHOOT_A = 4;

	public final static int SHOOT_B = 5;

	public final static int PAUSE = 6;
	
	/**
	 * Key codes default to -1 through -7 and stay mutable so defineKeys can rebind them at run
	 * time.
	 */
	public static int KEY_UP = -1;

	public static int KEY_DOWN = -2;

	public static int KEY_LEFT = -3;

	public static int KEY_RIGHT = -4;

	public static int KEY_SHOOT_A = -5;

	public static int KEY_SHOOT_B = -6;

	public static int KEY_PAUSE = -7;
	
	/**
	 * keyIndex must be one of the indices above. Any other value falls to default and changes
	 * nothing.
	 */
	public static void defineKeys(int keyIndex, int gameKeyCode) {
	   switch (keyIndex) {
	    	case KeyDefines.UP:
	    		KeyDefines.KEY_UP = gameKeyCode;
	    		break;
	    	case KeyDefines.DOWN:
    		    KeyDefines.KEY_DOWN = gameKeyCode;
	    		break;
	    	case KeyDefines.LEFT:
	    		KeyDefines.KEY_LEFT = gameKeyCode;
	    		break;
	    	case KeyDefines.RIGHT:
	    		KeyDefines.KEY_RIGHT = gameKeyCode;
	    		break;
	    	case KeyDefines.SHOOT_A:
	    		KeyDefines.KEY_SHOOT_A = gameKeyCode;
	    		break;
	    	case KeyDefines.SHOOT_B:
	    		KeyDefines.KEY_SHOOT_B = gameKeyCode;
	    		break;
	    	case KeyDefines.PAUSE:
	    		KeyDefines.KEY_PAUSE = gameKeyCode;
	    		break;
	    	default:
	    		break;
	    	}
	    }
}
