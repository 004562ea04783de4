/*
 * Loads a fixed table of twelve WAV clips once, in a static initializer, and plays them through
 * static shoot, boom and cr, each of which maps a caller index to a table slot. Every play call
 * locks on the shared sound array and is refused while soundPlaying is true. SoundListener sets
 * and clears that flag, and each GameSound instance registers a listener on every clip. MyThread
 * plays whatever index is stored in requredSound and then clears it.
 */
import com.aldazo.mid.MySound;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * 声音
 */
public class GameSound {
    private static MySound sound[];
    /**
     * -1 means nothing is waiting; MyThread resets it to -1 after playing.
     */
    private static int requredSound = -1;
    boolean soundStoped = true;
    /**
     * Static, so one clip playing anywhere blocks every new request until it stops or ends.
     */
    static boolean soundPlaying = false;
    SoundListener listener = new SoundListener();

    static {
        try {
            sound = new MySound[12];

            sound[0] = new MySound("/wav/ew0.wav", 2326, "audio/x-wav");
            sound[1] = new MySound("/wav/eat.wav", 4108, "audio/x-wav");
            sound[2] = new MySound("/wav/ow2.wav", 5562, "audio/x-wav");
            sound[3] = new MySound("/wav/ew0.wav", 2326, "audio/x-wav");
            sound[4] = new MySound("/wav/ow4.wav", 4938, "audio/x-wav");
            sound[5] = new MySound("/wav/ow5.wav", 7244, "audio/x-wav");
            sound[6] = new MySound("/wav/ow6.wav", 2948, "audio/x-wav");
            sound[7] = new MySound("/wav/ew0.wav", 2326, "audio/x-wav");
            sound[8] = new MySound("/wav/burst0.wav", 12258, "audio/x-wav");
            sound[9] = new MySound("/wav/burst1.wav", 9730, "audio/x-wav");
            sound[10] = new MySound("/wav/cr.wav", 4178, "audio/x-wav");
            sound[11] = new MySound("/wav/ew0.wav", 2326, "audio/x-wav");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers this instance's listener on each clip in the table.
     */
    GameSound() {
        for (int i = 0; i < sound.length; i++)
            sound[i].addPlayerListener(listener);
    }

    public void start() {
    }

    static void reLoad() {
    }

    private static void stopLowLevelSound(final int lowLevel) {
        for (int i = 0; i < sound.length; i++)
            sound[i].stop();
    }

    /**
     * True only when every clip reports state 1; the loop stops at the first clip that does not.
     */
    private static boolean hasHiLevelSound(final int lowLevel) {
        boolean ret = true;
        for (int i = 0; i < sound.length; i++) {
            if (sound[i].getState() != 1) {
                ret = false;
                break;
            }
        }
        return ret;
    }

    /**
     * Index 0 to 7 plays the slot of the same number, 8 plays slot 11, and anything above 8 plays
     * nothing.
     */
    public static void shoot(int index) {
        synchronized (sound) {
            if (soundPlaying) return;
            if (index <= 7) {
                try {
                    sound[index].play(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (index == 8) sound[11].play(1);
        }
    }

    public static void boom(int index) {
        synchronized (sound) {
            if (soundPlaying) return;
            try {
                // Index 0 plays slot 8, index 1 plays slot 9, and any other index plays nothing.
                if (index == 0) sound[8].play(1);
                if (index == 1) sound[9].play(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void cr() {
        synchronized (sound) {
            if (soundPlaying) return;
            try {
                sound[10].play(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    static class MyThread extends Thread {
        MyThread(GameSound self) {
            super();
            this.self = self;
        }

        private final GameSound self;

        /**
         * Loops forever without sleeping while no valid index is stored. When one is, it plays
         * that clip under the table lock, clears the index and sleeps 20 ms.
         */
        public void run() {
            MySound cur = null;
            while (true) {
                if (requredSound < 0 || requredSound >= self.sound.length)
                    continue;
                try {
                    synchronized (self.sound) {
                        cur = self.sound[requredSound];

                        cur.play(1);
                        requredSound = -1;
                    }
                    Thread.sleep(20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    class SoundListener implements PlayerListener {
        /**
         * Runs under the same lock as the play calls: STARTED sets the flag, and STOPPED or
         * END_OF_MEDIA clears it.
         */
        public void playerUpdate(Player player, String event, Object eventData) {
            synchronized (sound) {
                if (event.equals(PlayerListener.STARTED))
                    soundPlaying = true;
                if (event.equals(PlayerListener.STOPPED) || event.equals(PlayerListener.END_OF_MEDIA))
                    soundPlaying = false;
            }
        }
    }
}
