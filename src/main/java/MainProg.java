/*
 * MIDlet entry point: builds the canvas, which starts its repaint thread, shows it in startApp and
 * clears the display in destroyApp.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainProg extends MIDlet {

    public Display display;

    private MainCanvas canvas;

    public MainProg() {

        canvas = new MainCanvas(this);

        display = Display.getDisplay(this);
    }

    public void startApp() {
        canvas.start();
        display.setCurrent(canvas);
    }

    public void pauseApp() {
        canvas.pause();
    }

    public void destroyApp(boolean unconditional) {
        display.setCurrent(null);
    }
}
