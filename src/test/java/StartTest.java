/*
 * Starts the MIDlet, waits for the title menu, and checks that the loader has built every screen
 * and that every sound entry has a player. Two fire presses from the title must then reach the
 * game state.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class StartTest {

    @Test
    public void loadingBarReachesTheTitleMenuAndCentreTwiceStartsAGame() throws Exception {
        Host.start();
        Object loader = Host.loader();
        for (String screen : new String[] {"welcome", "game", "option", "sound", "lo"}) {
            assertNotNull(screen, Host.get(loader, screen));
        }
        for (Object player : (Object[]) Host.get("GameSound", "sound")) {
            assertNotNull(Host.get(player, "soundDriver"));
        }
        Host.key(-5, -5);
        assertEquals(1, Host.state());
    }
}
