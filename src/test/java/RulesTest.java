/*
 * Checks rules the game rests on: the owned-slot encoding, aimed-bullet steps, load-grid bounds,
 * hand-fire cooldowns, pickups and hit boxes. Objects are built and methods called by reflection
 * inside the host's class loader. Pickup and hit tests put bullets straight into the ship's way
 * and read the fields back after a few frames.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules the game rests on, run inside the host's class loader. */
public class RulesTest {

    @Test
    public void ownedSlotsSavedByGetHLAreReadBackBySet() throws Exception {
        Host.start();
        // The value is a leading 1 followed by one digit per slot, slot 0 first, so this array
        // gives 110010011, and set reads it back.
        boolean[] owned = {true, false, false, true, false, false, true, true};
        Object saved = Host.make("HL");
        for (int i = 0; i < owned.length; i++) {
            Host.call(saved, "setHas", i, owned[i]);
        }
        int value = (Integer) Host.call(saved, "getHL");
        assertEquals(110010011, value);
        Object loaded = Host.make("HL");
        Host.call(loaded, "set", value);
        assertArrayEquals(owned, (boolean[]) Host.get(loaded, "has"));
    }

    @Test
    public void aimedBulletStepsFourAlongTheLongerAxisTowardTheShip() throws Exception {
        Host.start();
        Host.set("OurPla", "Ax", 88);
        Host.set("OurPla", "Ay", 208);
        // With the ship at 88,208, the longer axis moves 4 and the other moves 4 times its share:
        // from 80,206 the offset is 8,2 and the step is 4,1. From 86,108 the x step 4*2/100 rounds
        // to 0, and from the ship's own point the step is 0,2.
        int[][] cases = {
            // from x, y: expected Dx, Dy
            {80, 206, 4, 1},
            {96, 204, -4, 2},
            {86, 108, 0, 4},
            {88, 300, 0, -4},
            {88, 208, 0, 2},
        };
        for (int[] c : cases) {
            Object style = Host.make("BStyle", c[0], c[1], 40);
            assertEquals(c[0] + c[2], Host.call(style, "getAx", c[0]));
            assertEquals(c[1] + c[3], Host.call(style, "getAy", c[1]));
        }
    }

    @Test
    public void loadGridStaysInItsSixCells() throws Exception {
        Host.start();
        Host.key(-2, -5);
        Object load = Host.call(Host.loader(), "getLoad");
        Host.key(-1, -3);
        // The cell is select2*2 + select in a grid two wide; up and left from the start stay at
        // cell 0, and extra downs and rights stop at cell 5.
        assertEquals(0, Host.num(load, "select2") * 2 + Host.num(load, "select"));
        Host.key(-2, -2, -2, -4, -4);
        assertEquals(5, Host.num(load, "select2") * 2 + Host.num(load, "select"));
    }

    @Test
    public void handFireWaitsForItsCooldownsAndRepeatsWhileHeld() throws Exception {
        Host.startGame(false);
        Host.frames(40);
        // In hand-fire mode nothing is fired without a key; one press fires one bullet of image 3
        // and one of image 9.
        assertEquals(0, Host.activeShots("img", 3));
        Host.key(-6);
        assertEquals(1, Host.activeShots("img", 3));
        assertEquals(1, Host.activeShots("img", 9));
        // A second press at once adds nothing while the cooldown runs.
        Host.key(-6);
        assertEquals(1, Host.activeShots("img", 3));
        assertEquals(1, Host.activeShots("img", 9));
        Host.frames(25);
        // After 25 frames, a held key repeats, giving at least two image-3 bullets; once released
        // they all leave.
        Host.press(-6);
        Host.frames(40);
        Host.release(-6);
        assertTrue(Host.activeShots("img", 3) >= 2);
        Host.waitFor(() -> Host.activeShots("img", 3) == 0, 5000);
    }

    /** Drops a pickup of the given kind onto the ship, as a dying enemy does. */
    static void drop(int kind, int count) throws Exception {
        // Puts count pickups of one kind at the spot shootShip uses, through a fresh BSrc, then
        // lets 5 frames pass for them to be collected.
        Host.run(() -> {
            Object src = Host.make("BSrc");
            for (int i = 0; i < count; i++) {
                Host.call(src, "createBul0", Host.num("OurPla", "Ax") + 5, Host.num("OurPla", "Ay") - 15, kind);
            }
        });
        Host.frames(5);
    }

    @Test
    public void pickupsRaiseWeaponsEnergyLivesAndCollectSpecialWeaponPieces() throws Exception {
        Host.startGame(true);
        Object hl = Host.get("Game", "hl");
        // Two kind-1 pickups do not raise the weapon and the third does, so each level takes
        // three.
        drop(1, 2);
        assertEquals(0, Host.num("OurPla", "weaponLev"));
        drop(1, 1);
        assertEquals(1, Host.num("OurPla", "weaponLev"));
        drop(2, 3);
        assertEquals(1, Host.num("OurPla", "weaponLev1"));
        // Kind 3 adds 1 energy and kind 5 adds 6, from 1 to 7; kind 6 raises the 20 energy cap to
        // 21.
        drop(3, 1);
        assertEquals(1, Host.num("HL", "energy"));
        drop(5, 1);
        assertEquals(7, Host.num("HL", "energy"));
        drop(6, 1);
        assertEquals(21, Host.num("HL", "totalE"));
        Host.run(() -> Host.set("HL", "energy", 21));
        // At the cap, kind 4 adds nothing.
        drop(4, 1);
        assertEquals(21, Host.num("HL", "energy"));
        drop(15, 1);
        assertEquals(6, Host.num("OurPla", "life"));
        // Three kind-9 pieces own slot 2 only a little later, not in the frame that collects them.
        drop(9, 3);
        assertFalse((Boolean) Host.call(hl, "getHas", 2));
        Host.waitFor(() -> ((boolean[]) Host.get(hl, "has"))[2], 3000);
    }

    @Test
    public void shotsAndContactHitOnlyInsideTheEnemysBox() throws Exception {
        Host.start();
        // A 22x22 enemy at 100,50 with 5 lives, reused through setE as the map does with a dead slot.
        Object enemy = Host.make("Enimy", 0, 0, 0, 16, 0, 5, 0);
        // setE places the enemy at 100,50, so its box spans 100 to 121.
        Host.call(enemy, "setE", 100, 50, 0, 16, 0, 5, 0);
        ((Object[]) Host.get("ESrc", "e"))[0] = enemy;
        // 6-pixel shots just left of it, just right of it, and over its left edge.
        for (int x : new int[] {90, 125, 97}) {
            // The shot at 90 ends at 95 and the one at 125 starts past the box; only the one at 97
            // overlaps, so life drops from 5 to 4.
            Host.call(Host.make("OBullet", x, 60, 0, 8, 0, 6, 6), "isDT");
        }
        assertEquals(4, Host.num(enemy, "life"));
        // A 70x40 ground enemy whose bottom is 15 above the ship's box, then one over it.
        Object ground = Host.make("Enimy", 88, 143, 26, 16, 0, 5, 0);
        // Contact costs the ship a life only once the ground box, moved down to 170, overlaps the
        // ship's.
        Host.call(ground, "isDT");
        assertEquals(5, Host.num("OurPla", "life"));
        Host.set(ground, "Ay", 170);
        Host.call(ground, "isDT");
        assertEquals(4, Host.num("OurPla", "life"));
    }

    @Test
    public void enemyHitsCostALifeOrWithASpecialWeaponEnergy() throws Exception {
        Host.startGame(true);
        // The first hit takes a life from 5 to 4.
        Host.run(Host::shootShip);
        Host.frames(5);
        assertEquals(4, Host.num("OurPla", "life"));
        // The second hit waits until the hit effect is over and the ship can be hit again.
        Host.waitFor(() -> !(Boolean) Host.get("OurPla", "eff") && (Boolean) Host.get("OurPla", "canDis"), 5000);
        Host.run(() -> {
            Host.set("OurPla", "hasSW", true);
            Host.set("OurPla", "whichSW", 1);
            Host.set("HL", "energy", 20);
            Host.shootShip();
        });
        Host.frames(5);
        assertEquals(4, Host.num("OurPla", "life"));
        // With special weapon 1 armed, a hit costs 7 energy, 20 down to 13, and no life.
        assertEquals(13, Host.num("HL", "energy"));
    }
}
