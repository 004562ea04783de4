package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the Nokia UI DirectUtils, which MicroEmulator lacks.
 */
public class DirectUtils {

    /**
     * Returns the DirectGraphics view of the given Graphics.
     */
    public static DirectGraphics getDirectGraphics(final Graphics g) {
        // Ignores g, unlike Nokia's, which wraps it.
        return new DirectGraphics() {
        };
    }
}
