/*
 * Drives the play screen through Host, which loads each test into a new MIDlet with in-memory
 * record stores and reaches the game's fields and methods by reflection. Each test starts a game
 * from the title, then presses keys, lets frames pass, or sets fields inside Host.run so the
 * change lands on the host's event thread between frames. Assertions read the same fields back and
 * compare them with the level files, with values set earlier, or with pixels of a repainted frame.
 * Waits poll with a timeout, so a rule that never holds fails the test instead of hanging it.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import org.junit.Test;

/** The play screen's features, each run with keys and frames in the host. */
public class GameTest {

    /**
     * The static slot array of ESrc, which the map fills with the enemies of the current group.
     */
    static Object[] enemies() {
        return (Object[]) Host.get("ESrc", "e");
    }

    @Test
    public void playLoadsRowsAndEnemyGroupsFromTheLevelFilesAndKillsScore() throws Exception {
        Object game = Host.startGame(true);
        // Reads the same level bytes the game loads, so the expected values come from the data
        // rather than being typed in.
        byte[] map = Files.readAllBytes(Paths.get("src/main/resources/map.dat"));
        byte[] sprite = Files.readAllBytes(Paths.get("src/main/resources/sprite.dat"));
        // Offset 16: a 4-byte lead and 6-byte rows put row 2 here, with four tile bytes at 16 to
        // 19 and a group pointer at 20 and 21.
        int row = 4 + 6 * 2;
        // Big-endian signed 16-bit offset into sprite.dat; bytes 0x01 and 0x2C give 300.
        int group = (short) ((map[row + 4] << 8) | (map[row + 5] & 0xff));
        // The buffer is checked only once the scroll has reached row 3, at the point where its
        // first line holds the file row read above.
        Host.waitFor(() -> Host.num("Game", "whichMap") == 3, 15000);
        Host.run(() -> {
            int[][] buf = (int[][]) Host.get(Host.get(game, "mSrc"), "mSrc");
            for (int j = 0; j < 4; j++) {
                int tile = map[row + j] & 0xff;
                // A tile byte of 255 marks an empty cell and reads back as -1; any other byte is
                // taken unsigned, from 0 to 254.
                assertEquals(tile == 255 ? -1 : tile, buf[0][j]);
            }
            // The group's first byte is its enemy count, and each enemy takes the 8 bytes after
            // it; enemy k = 2 starts at group + 17.
            for (int k = 0; k < sprite[group]; k++) {
                int p = group + 1 + 8 * k;
                Object e = enemies()[k];
                assertEquals(sprite[p] & 0xff, Host.num(e, "whichImg"));
                assertEquals(sprite[p + 1] & 0xff, Host.num(e, "temX"));
                // The y byte is signed and shifted by 43, so a byte of 10 gives temY -33.
                assertEquals(sprite[p + 2] - 44 + 1, Host.num(e, "temY"));
                // Life is little-endian over bytes 6 and 7: 0x2C then 0x01 gives 300.
                assertEquals((sprite[p + 6] & 0xff) | (sprite[p + 7] & 0xff) << 8, Host.num(e, "tLife"));
            }
        });
        // Once auto-fire has scored 100, slot 1 must be dead and have been moved down from its
        // start row.
        Object ground = enemies()[1];
        Host.waitFor(() -> (Integer) Host.get("MainCanvas", "score") >= 100, 15000);
        assertTrue((Boolean) Host.get(ground, "isDead"));
        assertTrue(Host.num(ground, "Ay") > Host.num(ground, "temY"));
        // Auto-fire keeps at least one level-1 ship bullet in flight.
        assertTrue(Host.activeShots("lev", 1) > 0);
        // Passes as soon as any enemy bullet slot is filled.
        Host.waitFor(() -> {
            for (Object b : (Object[]) Host.get("BSrc", "b")) {
                if (b != null) {
                    return true;
                }
            }
            return false;
        }, 15000);
    }

    @Test
    public void specialWeaponArmsWithNineEnergyFiresAndIsPutAway() throws Exception {
        Host.startGame(true);
        Object hl = Host.get("Game", "hl");
        Host.run(() -> {
            // At 8 energy the fire key must not arm the special weapon, and at 9 it must, which
            // pins the threshold at 9.
            Host.set("OurPla", "Ax", 10);
            Host.set("HL", "energy", 8);
        });
        Host.key(-5);
        assertFalse((Boolean) Host.get("OurPla", "hasSW"));
        Host.run(() -> Host.set("HL", "energy", 9));
        Host.key(-5);
        assertTrue((Boolean) Host.get("OurPla", "hasSW"));
        assertEquals(0, Host.num("OurPla", "whichSW"));
        // Weapon 0 arms even though slot 0 is not owned.
        assertFalse((Boolean) Host.call(hl, "getHas", 0));
        // Level-40 ship bullets are the special weapon's shots.
        Host.waitFor(() -> Host.activeShots("lev", 40) > 0, 5000);
        // A second press puts the weapon away.
        Host.key(-5);
        Host.waitFor(() -> !(Boolean) Host.get("OurPla", "hasSW"), 5000);

        Host.run(() -> {
            // With slot 0 owned the weapon arms at 20 energy; with energy cut to 1 it must drain
            // to 0 and put itself away.
            Host.call(hl, "setHas", 0, true);
            Host.set("HL", "energy", 20);
        });
        Host.key(-5);
        assertTrue((Boolean) Host.get("OurPla", "hasSW"));
        Host.run(() -> Host.set("HL", "energy", 1));
        Host.waitFor(() -> !(Boolean) Host.get("OurPla", "hasSW"), 10000);
        assertEquals(0, Host.num("HL", "energy"));
    }

    @Test
    public void bossStopsTheScrollUntilTheShipKillsIt() throws Exception {
        Host.startGame(true);
        Host.run(() -> {
            // Rows just before the boss; 50 lives let auto-fire outlast its shots.
            Host.set("Game", "whichMap", 137);
            Host.set("OurPla", "life", 50);
        });
        Host.waitFor(() -> (Boolean) Host.get("Game", "mapStop"), 20000);
        // The scroll halts at row 140 and stays there for 100 frames, about 4 seconds.
        assertEquals(140, Host.num("Game", "whichMap"));
        Host.frames(100);
        assertEquals(140, Host.num("Game", "whichMap"));
        // Up to a minute for auto-fire to kill the boss, after which the scroll has to move on.
        Host.waitFor(() -> !(Boolean) Host.get("Game", "mapStop"), 60000);
        assertFalse((Boolean) Host.get("Game", "isBoss"));
        Host.waitFor(() -> Host.num("Game", "whichMap") > 140, 5000);
    }

    @Test
    public void rightSoftKeyPausesAndResumes() throws Exception {
        Object game = Host.startGame(true);
        // The snapshot is taken after the pause key, so any change to mapTime or to the ship's x
        // would show that frames or keys still ran.
        Host.key(-7);
        int mapTime = Host.num(game, "mapTime");
        int x = Host.num("OurPla", "Ax");
        Host.key(-3);
        Host.frames(20);
        assertEquals(mapTime, Host.num(game, "mapTime"));
        assertEquals(x, Host.num("OurPla", "Ax"));
        // The same key resumes, and mapTime has to move within 10 frames.
        Host.key(-7);
        Host.frames(10);
        assertTrue(Host.num(game, "mapTime") != mapTime);
    }

    @Test
    public void losingTheLastLifeStoresTheHighScoreAndReturnsToTheTitle() throws Exception {
        Host.startGame(true);
        Host.run(() -> {
            // With no lives left, one enemy bullet on the ship ends the game.
            Host.set("OurPla", "life", 0);
            Host.set("MainCanvas", "score", 700);
            Host.set("Game", "whichMap", 50);
            Host.shootShip();
        });
        Host.waitFor(() -> Host.state() == 0, 10000);
        // The score is kept as the high score, and lives, row and score are reset for the next
        // game.
        assertEquals(700, Host.call(Host.get("MainCanvas", "hi"), "getPara"));
        assertEquals(5, Host.num("OurPla", "life"));
        assertEquals(0, Host.num("Game", "whichMap"));
        assertEquals(0, Host.get("MainCanvas", "score"));
    }

    @Test
    public void reachingACheckpointRowSavesTheShipToItsSlot() throws Exception {
        Object game = Host.startGame(true);
        Host.run(() -> {
            Host.set("Game", "whichMap", 261);
            // Starts two rows before the end of the checkpoint row, so the step to 262 comes well
            // inside the wait.
            Host.set(game, "mapTime", 1);
            Host.set("OurPla", "weaponLev", 2);
            Host.set("OurPla", "weaponLev1", 1);
            Host.set("HL", "energy", 7);
            Host.set("OurPla", "life", 3);
            Host.set("HL", "totalE", 21);
        });
        Host.waitFor(() -> Host.num("Game", "whichMap") == 262, 5000);
        int[] saved = (int[]) Host.call(Host.get("MainCanvas", "hi1"), "getPara");
        // In RulesTest's owned-slot encoding, 111000000 has only slot 0 owned; the other five
        // values are the fields set above, in the same order.
        assertArrayEquals(new int[] {111000000, 2, 1, 7, 3, 21}, saved);
    }

    @Test
    public void effectsPlayWhileSoundIsOnAndNoneWhileOff() throws Exception {
        Host.start();
        // Sound off first, then two fire presses start a game.
        Host.run(() -> Host.call("com.aldazo.mid.MySound", "changeState", false));
        Host.key(-5, -5);
        // Listens on the player of sound entry 6 and counts its finished plays.
        Player shot = (Player) Host.get(((Object[]) Host.get("GameSound", "sound"))[6], "soundDriver");
        AtomicInteger played = new AtomicInteger();
        shot.addPlayerListener((player, event, data) -> {
            if (event.equals(PlayerListener.END_OF_MEDIA)) {
                played.incrementAndGet();
            }
        });
        // 60 frames of firing with sound off must finish no play; once sound is back on, one has
        // to finish within 10 seconds.
        Host.frames(60);
        assertEquals(0, played.get());
        Host.run(() -> Host.call("com.aldazo.mid.MySound", "changeState", true));
        Host.waitFor(() -> played.get() > 0, 10000);
    }

    @Test
    public void pastRow808TheGameShowsTheEndingAndReturnsToTheTitle() throws Exception {
        Object game = Host.startGame(true);
        // Jumps to the last row so that the ending screen follows.
        Host.run(() -> Host.set("Game", "whichMap", 808));
        Host.waitFor(() -> Host.state() == 0, 15000);
        assertTrue(Host.num("Game", "whichMap") > 809);
        // The last frame, painted again: the yellow ending text lies over the map.
        Image screen = Image.createImage(176, 208);
        Host.run(() -> Host.call(game, "paint", screen.getGraphics()));
        int[] text = new int[176 * 70];
        screen.getRGB(text, 0, 176, 0, 40, 176, 70);
        // Masking keeps red and green, so a pixel with both at full strength passes, white as well
        // as yellow.
        assertTrue(Arrays.stream(text).anyMatch(c -> (c & 0xffff00) == 0xffff00));
    }
}
