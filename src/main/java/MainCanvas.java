/*
 * Full-screen canvas that routes painting and key presses to the screen selected by the static
 * canvas value, getting each screen object from a Load. A background thread asks for a repaint
 * every 40 ms. The isPainting flag makes an overlapping paint return at once and drops key events
 * that arrive during a paint.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class MainCanvas extends FullCanvas {

	public static final int WELCOME = 0;
	public static final int GAME = 1;
	public static final int HISCORE = 2;
	public static final int GAME_OVER = 3;
	public static final int OPTION = 4;
	public static final int LOAD_GAME = 5;
	public static final int START = 6;
	public static final int LOAD = 7;
	public static final int SAVE = 8;
	public static final int END = 9;
	public static final int LOADING = 10;
	public MIDlet mid;

	boolean isGame = false;

	/**
	 * Static, so changeCanvas switches the screen from anywhere; the canvas starts on the loading
	 * screen.
	 */
	private static int canvas = LOADING;

	private MyThread thread;

	static HiScore5 hi = new HiScore5();

	static HiScore hi0 = new HiScore();

	static HiScore1 hi1 = new HiScore1();

	static HiScore2 hi2 = new HiScore2();

	static HiScore3 hi3 = new HiScore3();

	static HiScore4 hi4 = new HiScore4();

	public static int score;

	private void go() {
		repaint();
	}

	private Load loader;

	public MainCanvas(MIDlet mid) {
		this.mid = mid;

		loader = new Load(this, 20, 100, 136, 10);

		// The thread starts here, so repaint requests begin as soon as the canvas is built, before
		// startApp shows it.
		thread = new MyThread(this);
		thread.start();
	}

	public static void changeCanvas(int c) {
		canvas = c;
	}

	public void start() {

	}

	public void pause() {

	}

	boolean isPainting;

	protected void keyPressed(int keyCode) {
		synchronized (this) {
			if (isPainting == true)
				return;
		}

		try {
			// Key 0 ends the MIDlet from any screen, before the screen dispatch.
			if (keyCode == KEY_NUM0) {
				mid.notifyDestroyed();
				return;
			}
			// Only LOADING, WELCOME, GAME, OPTION and LOAD are handled; the other states ignore
			// keys, and paint draws nothing for them.
			switch (canvas) {
			case LOADING:
				break;
			case WELCOME:
				loader.getWelCome().keyPressed(keyCode);
				break;
			case GAME:
				loader.getGame().keyPressed(keyCode);
				break;
			case OPTION:
				loader.getOption().keyPressed(keyCode, keyCode);
				break;
			case LOAD:
				loader.getLoad().keyPressed(keyCode);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	protected void keyReleased(int keyCode) {
		synchronized (this) {
			if (isPainting == true)
				return;
		}

		switch (canvas) {
		case GAME:
			loader.getGame().keyReleased(keyCode);
			break;
		}

	}

	public void paint(Graphics g) {
		synchronized (this) {
			if (isPainting == true)
				return;
			// The flag is set inside the lock and cleared in finally, so an exception in a
			// screen's paint cannot leave input blocked.
			isPainting=true;
		}

		try {

			switch (canvas) {
			case LOADING:
				loader.paint(g);
				break;
			case WELCOME:
				loader.getWelCome().paint(g);
				break;
			case GAME:
				loader.getGame().paint(g);
				break;
			case OPTION:
				loader.getOption().paint(g);
				break;
			case LOAD:
				loader.getLoad().paint(g);
				break;
			}

		}

		finally {
			synchronized (this) {
				isPainting=false;
			}
		}
	}

	public Load getLoader() {
		return loader;
	}

	static class MyThread extends Thread {
		private final MainCanvas mainCanvas;

		MyThread(MainCanvas mainCanvas) {
			this.mainCanvas = mainCanvas;
		}

		public void run() {
			// Never exits; an exception in one cycle is printed and the next cycle runs.
			while (true) {
				try {
					Thread.sleep(40);

					mainCanvas.go();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
