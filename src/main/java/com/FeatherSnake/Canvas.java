package com.FeatherSnake;

import javax.microedition.lcdui.Graphics;

/**
 * A screen that draws itself.
 */
public interface Canvas {
    /**
     * Implementations draw onto g; Option covers the whole screen from 0,0.
     */
    void paint(Graphics g);
}
