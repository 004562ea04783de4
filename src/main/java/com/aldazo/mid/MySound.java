/*
 * Wraps one media Player built from a classpath resource with the given content type and realized
 * in the constructor, so later start calls need no realize step. Creation errors are only printed
 * and leave soundDriver null. The other methods pass straight through to that player.
 */
package com.aldazo.mid;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class MySound {
    public static final int FORMAT_TONE = 0;
    public static final String FORMAT_WAV = "audio/x-wav";
    public static final int FORMAT_MIDI = 2;
    public static final int FORMAT_BEEP = 3;

    public static final int STEP = 3;
    public static int musicVol = 0;
    public static int soundVol = 120;
    int curVol = 1000;

    byte soundData[];
    int soundType;

    /**
     * Shared by every instance: turning it off makes later play calls return at once, but it does
     * not stop players that are already running.
     */
    static boolean sound = true;

    static public void changeState(boolean b) {
        sound = b;
    }

    static public boolean isSound() {
        return sound;
    }

    // Handle to the player object
    Player soundDriver;

    public MySound(String name, int i, String contentType) {
        try {
            this.soundDriver = Manager.createPlayer(getClass()
                    .getResourceAsStream(name), contentType);

            this.soundDriver.realize();

        } catch (MediaException e) {

            e.printStackTrace();

        } catch (IOException e1) {

            e1.printStackTrace();
        }

    }

    public void play(int mode) {
        if (!sound)
            return;
        try {
            System.out.println(mode);
            // Mode 0 loops without end, modes above 1 play that many times, and mode 1 keeps
            // whatever loop count the player already has; errors, such as setting the count on a
            // started player, are only printed.
            if(mode==0)
            	soundDriver.setLoopCount(-1);
            if(mode>1)
            	soundDriver.setLoopCount(mode);
            this.soundDriver.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void addPlayerListener(PlayerListener pl) {
        this.soundDriver.addPlayerListener(pl);
    }

    public void stop() {
        try {
            this.soundDriver.stop();
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }

    public void setVol(int vol) {
    }

    public void release() {
        this.soundDriver.close();
    }

    public int getState() {
        return this.soundDriver.getState();
    }

}
