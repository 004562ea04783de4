/*
 * Drives the title menu, the load screen and the options with key presses, and checks the select
 * indexes, screen state, movement and sound flags they leave behind. Each test starts a new
 * MIDlet, so menus and saves begin from their defaults, and loaded values are compared with what
 * the test saved just before.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The title menu, the load screen and the options, driven by keys in the host. */
public class MenuTest {

    @Test
    public void titleMenuStaysInItsFourEntriesAndEntryZeroPicksAutoFire() throws Exception {
        Host.start();
        Object welcome = Host.call(Host.loader(), "getWelCome");
        // Five presses each way leave select at 3 and then at 0, so the cursor stops at both ends.
        Host.key(-2, -2, -2, -2, -2);
        assertEquals(3, Host.num(welcome, "select"));
        Host.key(-1, -1, -1, -1, -1);
        assertEquals(0, Host.num(welcome, "select"));
        // Fire on entry 0 sets start but stays on the title; moving to 1 and firing starts a game
        // with auto-fire off and welCome still set.
        Host.key(-5);
        assertTrue((Boolean) Host.get(welcome, "start"));
        assertEquals(0, Host.state());
        Host.key(-4, -4);
        assertEquals(1, Host.num(welcome, "select"));
        Host.key(-5);
        assertEquals(1, Host.state());
        assertFalse((Boolean) Host.get("Game", "autoShoot"));
        assertTrue((Boolean) Host.get(welcome, "welCome"));
    }

    @Test
    public void loadScreenStartsRestoresSavedSlotsIgnoresEmptyOnesAndGoesBack() throws Exception {
        Host.start();
        // Saves a ship with non-default fields and slot 5 owned into slot 1, then resets those
        // fields so the restore can be seen.
        Host.run(() -> {
            Host.set("OurPla", "weaponLev", 3);
            Host.set("OurPla", "weaponLev1", 2);
            Host.set("HL", "energy", 15);
            Host.set("OurPla", "life", 2);
            Host.set("HL", "totalE", 22);
            Host.call(Host.get("Game", "hl"), "setHas", 5, true);
            Host.call(Host.make("Save"), "saveEP", 1);
            Host.set("OurPla", "weaponLev", 0);
            Host.set("OurPla", "weaponLev1", 0);
            Host.set("HL", "energy", 0);
            Host.set("OurPla", "life", 5);
            Host.set("HL", "totalE", 20);
            Host.call(Host.get("Game", "hl"), "setInit");
        });
        Host.key(-2, -5);
        assertEquals(7, Host.state());
        // From the load screen the -7 key goes back to the title, and a second route through the
        // start entry opens it again.
        Host.key(-7);
        assertEquals(0, Host.state());
        Host.key(-5, -4, -5);
        assertEquals(7, Host.state());
        // Picks slot 1, which starts at the saved row 261 with every saved field and owned slot 5.
        Host.key(-2, -3, -5);
        assertEquals(1, Host.state());
        assertEquals(261, Host.num("Game", "whichMap"));
        assertEquals(3, Host.num("OurPla", "weaponLev"));
        assertEquals(2, Host.num("OurPla", "weaponLev1"));
        assertEquals(15, Host.num("HL", "energy"));
        assertEquals(2, Host.num("OurPla", "life"));
        assertEquals(22, Host.num("HL", "totalE"));
        assertTrue((Boolean) Host.call(Host.get("Game", "hl"), "getHas", 5));

        Host.start();
        // In a new MIDlet the load cell is empty, so picking it starts a new game from row 0.
        Host.key(-2, -5, -5);
        assertEquals(1, Host.state());
        assertEquals(0, Host.num("Game", "whichMap"));
    }

    @Test
    public void optionsSetMovementSoundAndAutoFireAndReturn() throws Exception {
        Host.start();
        Object option = Host.call(Host.loader(), "getOption");
        Host.key(-2, -2, -5);
        assertEquals(4, Host.state());
        // Entry 0 with the second choice turns on eight-way movement, and entry 1 with the second
        // choice turns sound off.
        Host.key(-5, -4, -5);
        assertTrue((Boolean) Host.get("Game", "eightDerict"));
        Host.key(-4, -5, -2, -5);
        assertFalse((Boolean) Host.call("com.aldazo.mid.MySound", "isSound"));
        Host.key(-4, -4, -4, -4, -5);
        assertEquals(0, Host.state());
        // A hand-fire game started after the options keeps isOption set; in eight-way mode key 54
        // moves the ship 5 pixels right.
        Host.key(-5, -4, -4, -5, -4, -5);
        assertEquals(1, Host.state());
        assertFalse((Boolean) Host.get("Game", "autoShoot"));
        assertTrue((Boolean) Host.get(option, "isOption"));
        int x = Host.num("OurPla", "Ax");
        Host.key(54);
        assertEquals(x + 5, Host.num("OurPla", "Ax"));
    }
}
