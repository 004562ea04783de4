/*
 * Declares the frame, key and start, continue, load and pause calls a game screen implements.
 */
import javax.microedition.lcdui.Graphics;

interface GameCanvas {
    void act();

    void paint(Graphics g);

    void keyPressed(int c);

    void keyReleased(int c);

    void startGame();

    void continueGame();

    void loadGame();

    void pauseGame();
}
