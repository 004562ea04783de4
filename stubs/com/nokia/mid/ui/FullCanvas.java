package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * Stand-in for the Nokia UI FullCanvas, which MicroEmulator lacks: an lcdui Canvas that takes the
 * whole screen.
 */
public abstract class FullCanvas extends Canvas {

    /**
     * Commands are still accepted here, unlike Nokia's FullCanvas, which rejects them.
     */
    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
