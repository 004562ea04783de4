/*
 * Quits by key and passes once the host's current MIDlet is no longer the one started. The key is
 * sent as a bare press, with no release and no wait on the event thread, because the MIDlet ends
 * in between.
 */
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class QuitTest {

    @Test
    public void keyZeroInTheGameDestroysTheMidlet() throws Exception {
        Host.startGame(true);
        MIDletBridge.getMIDletAccess(Host.midlet).getDisplayAccess().keyPressed(48);
        Host.waitFor(() -> MIDletBridge.getCurrentMIDlet() != Host.midlet, 10000);
        assertNotSame(Host.midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void titleEntryThreeDestroysTheMidlet() throws Exception {
        Host.start();
        Host.key(-2, -2, -2);
        MIDletBridge.getMIDletAccess(Host.midlet).getDisplayAccess().keyPressed(-5);
        Host.waitFor(() -> MIDletBridge.getCurrentMIDlet() != Host.midlet, 10000);
    }
}
