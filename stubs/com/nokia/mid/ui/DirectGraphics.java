package com.nokia.mid.ui;

/**
 * Stand-in for the Nokia UI DirectGraphics, which MicroEmulator lacks. The game only keeps
 * references of this type and calls none of its members.
 */
public interface DirectGraphics {
}
