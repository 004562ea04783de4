import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs MainProg in MicroEmulator's headless host, once per test JVM, and reaches the game's
 * objects by reflection through the class loader the host loaded them with.
 */
final class Host {
    /**
     * Static and shared by every test in one JVM; start() replaces them.
     */
    static MIDlet midlet;
    static Object canvas;

    /**
     * Starts a new MainProg, in a new class loader with new record stores, and waits for the
     * title menu. A MIDlet left from an earlier test is destroyed first.
     */
    static void start() throws Exception {
        // Destroyed only while it is still the current MIDlet.
        if (midlet != null && MIDletBridge.getCurrentMIDlet() == midlet) {
            midlet.notifyDestroyed();
        }
        MIDlet old = midlet;
        // --rms memory gives the new MIDlet empty record stores, so no saved slots or scores carry
        // over.
        Headless.main(new String[] {"--rms", "memory", "--appclasspath", "target/classes", "MainProg"});
        // Waits for a MIDlet other than the old one, since the old one can stay current for a
        // moment.
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != old
                && MIDletBridge.getCurrentMIDlet().getClass().getName().equals("MainProg")
                && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() != null, 30000);
        midlet = MIDletBridge.getCurrentMIDlet();
        canvas = Display.getDisplay(midlet).getCurrent();
        // State 0 is the title menu.
        waitFor(() -> state() == 0, 30000);
    }

    /** Starts a new MIDlet and a game from the title menu, with auto-fire on or off. */
    static Object startGame(boolean autoFire) throws Exception {
        start();
        // The first -5 opens the auto-fire choice. There entry 0 is on, and -4 moves to entry 1,
        // off.
        key(-5);
        if (!autoFire) {
            key(-4);
        }
        key(-5);
        if (state() != 1) {
            throw new AssertionError("the game did not start");
        }
        return game();
    }

    static Class<?> cls(String name) throws Exception {
        // Game classes must come from the MIDlet's loader. A class of the same name from another
        // loader has separate statics.
        return Class.forName(name, true, midlet.getClass().getClassLoader());
    }

    private static Field field(Object owner, String name) throws Exception {
        // A String owner is treated as a class name, so the fields of a String object itself
        // cannot be reached.
        Class<?> c = owner instanceof String ? cls((String) owner) : owner.getClass();
        for (; c != null; c = c.getSuperclass()) {
            // Searches up the superclasses. A subclass field hides a same-named field above it.
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** A field of an object, or a static field when owner is a class name. */
    static Object get(Object owner, String name) {
        try {
            return field(owner, name).get(owner instanceof String ? null : owner);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static int num(Object owner, String name) {
        // Only for int fields; any other type fails the cast.
        return (Integer) get(owner, name);
    }

    static void set(Object owner, String name, Object value) {
        try {
            field(owner, name).set(owner instanceof String ? null : owner, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Calls a method of an object, or a static method when owner is a class name. */
    static Object call(Object owner, String name, Object... args) throws Exception {
        Class<?> c = owner instanceof String ? cls((String) owner) : owner.getClass();
        for (; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // Matched by name and argument count only. The first such overload found is
                // called, and arguments of the wrong type make invoke throw.
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return m.invoke(owner instanceof String ? null : owner, args);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    static Object make(String className, Object... args) throws Exception {
        // Same rule as call: the first constructor with that many parameters is used.
        for (java.lang.reflect.Constructor<?> c : cls(className).getDeclaredConstructors()) {
            if (c.getParameterCount() == args.length) {
                c.setAccessible(true);
                return c.newInstance(args);
            }
        }
        throw new NoSuchMethodException(className);
    }

    /** How many of the ship's bullets in flight have the given value in the named field. */
    static int activeShots(String field, int value) {
        int n = 0;
        for (Object b : (Object[]) get("OBSrc", "b")) {
            if (b != null && (Boolean) get(b, "isAct") && num(b, field) == value) {
                n++;
            }
        }
        return n;
    }

    /** Puts an enemy bullet just above the ship, where the next frame's hit test finds it. */
    static void shootShip() throws Exception {
        int x = num("OurPla", "Ax") + 5;
        // The same offsets from the ship as the pickups dropped in RulesTest.
        int y = num("OurPla", "Ay") - 15;
        ((Object[]) get("BSrc", "b"))[0] = make("Bullet", x, y, 41, 41, 0, 6, 6);
    }

    static int state() {
        return num("MainCanvas", "canvas");
    }

    static Object loader() throws Exception {
        return call(canvas, "getLoader");
    }

    static Object game() throws Exception {
        return call(loader(), "getGame");
    }

    interface Step {
        void run() throws Exception;
    }

    /** Runs a step on the host's event thread, between paints and keys, and waits for it. */
    static void run(Step step) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        Throwable[] failure = new Throwable[1];
        // Queued behind pending events and paints, so the step never runs in the middle of a
        // frame.
        Display.getDisplay(midlet).callSerially(() -> {
            try {
                step.run();
            } catch (Throwable e) {
                failure[0] = e;
            } finally {
                done.countDown();
            }
        });
        // A step not finished within 10 s fails instead of hanging the test.
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("host event thread stuck");
        }
        // Errors such as assertion failures are rethrown unchanged, so JUnit reports them as
        // failures.
        if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        }
        if (failure[0] != null) {
            throw (Exception) failure[0];
        }
    }

    static void press(int code) throws Exception {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(code);
        // The empty step waits until the event thread has handled the key.
        run(() -> { });
    }

    static void release(int code) throws Exception {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(code);
        run(() -> { });
    }

    /** A key pressed and released, as the host delivers it. */
    static void key(int... codes) throws Exception {
        for (int code : codes) {
            press(code);
            release(code);
        }
    }

    static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Polls every 20 ms. A condition that is already true passes at once, even with a zero
        // timeout.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + millis + " ms");
            }
            Thread.sleep(20);
        }
    }

    /** Lets about n frames of 40 ms pass. */
    static void frames(int n) throws InterruptedException {
        // Wall-clock time only, not tied to the game loop, so counts are approximate.
        Thread.sleep(40L * n);
    }
}
