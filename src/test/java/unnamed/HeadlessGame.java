package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator's Headless host, in this JVM, and sends it keys and pointer
 * events the way the emulator delivers a player's.
 */
public abstract class HeadlessGame {

    /**
     * The canvas the MIDlet shows, and the game it holds; both are set by launch().
     */
    protected GameScreen2 screen;
    protected GameScreen game;
    protected DisplayAccess display;

    interface Condition {
        boolean holds() throws Exception;
    }

    @Before
    public void start() throws Exception {
        launch();
    }

    @After
    public void stop() {
        // Hiding the canvas stops both timers, so no walk of this test runs on into the next one.
        Display.getDisplay(MIDletBridge.getCurrentMIDlet()).setCurrent(new Form(""));
    }

    /** Starts the MIDlet; the record store is kept in memory unless "file" names a store on disk. */
    protected final void launch(String... rms) throws Exception {
        // The system class loader lets tests read the MIDlet's classes and statics directly. The
        // 240 by 320 screen is the size that frame() and every touch coordinate in the tests
        // assume.
        Headless.main(new String[] { "--usesystemclassloader", "--rms", rms.length > 0 ? rms[0] : "memory",
                "--resizableDevice", "240", "320", "com.ei.bp.Main" });
        // Returns only once the canvas is current with its main menu active, so every test starts
        // from the menu.
        waitFor(() -> current() instanceof GameScreen2 && GameScreen2.getMainMenu((GameScreen2) current()) != null
                && GameScreen2.getMainMenu((GameScreen2) current()).active);
        screen = (GameScreen2) current();
        game = screen.game;
        display = MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    protected static Displayable current() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    /** Presses and releases a game action (Canvas.UP ...) or, when negative, a raw soft key. */
    protected final void press(int action) throws Exception {
        // getKeyCode maps a game action to the key code this device sends for it.
        int code = action < 0 ? action : screen.getKeyCode(action);
        display.keyPressed(code);
        // Settling between press and release makes the game see the press before the release.
        settle();
        display.keyReleased(code);
        settle();
    }

    protected final void touch(int x, int y, int toX, int toY) throws Exception {
        display.pointerPressed(x, y);
        // No pointer moves are sent between the two events, so the screen reads a swipe from the
        // first point to the second.
        display.pointerReleased(toX, toY);
        settle();
    }

    /** Waits until the phone's event thread has handled every event sent before (none, once ended). */
    private void settle() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        display.getDisplay().callSerially(done::countDown);
        // The await result is ignored: after the MIDlet ends nothing runs the callback, and the
        // wait simply lapses after a second.
        done.await(1, TimeUnit.SECONDS);
    }

    protected static void waitFor(Condition condition) throws Exception {
        // The condition is polled every 5 ms, for twenty seconds at most.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(5);
        }
    }

    /** Selects a main menu button with the keys and activates it with FIRE. */
    protected final void choose(int button) throws Exception {
        // This assumes no button is selected. The first DOWN selects button 0, so button + 1
        // presses reach the wanted one.
        for (int i = 0; i <= button; i++) {
            press(Canvas.DOWN);
        }
        press(Canvas.FIRE);
    }

    /** The game action that the director's label names, or 0 while none is shown. */
    protected final int label() {
        return game.showDown ? Canvas.DOWN : game.showLeft ? Canvas.LEFT : game.showUp ? Canvas.UP
                : game.showRight ? Canvas.RIGHT : 0;
    }

    /** Answers each new label with its key until the level ends or the given count is answered. */
    protected final void follow(int labels) throws Exception {
        int answered = 0;
        int last = 0;
        // The level ending also stops the loop, so a count larger than the path's segments cannot
        // wait forever.
        while (answered < labels && !game.winScreen.isActive() && !game.lostScreen.isActive()) {
            int now = label();
            // A label equal to the last one answered is taken as still showing, not as a new one.
            if (now != 0 && now != last) {
                press(now);
                last = now;
                answered++;
            }
            Thread.sleep(5);
        }
    }

    /** Answers the given label with a key it does not accept, and waits for the lost screen. */
    protected final void loseWith(int label, int wrongKey) throws Exception {
        // Waiting for the label first makes the wrong key land while that segment is asking.
        waitFor(() -> label() == label);
        press(wrongKey);
        waitFor(() -> game.lostScreen.isActive());
    }

    protected final Hud2 hud() throws Exception {
        // hudPanel is private, so it is read by reflection.
        java.lang.reflect.Field field = GameScreen.class.getDeclaredField("hudPanel");
        field.setAccessible(true);
        return (Hud2) field.get(game);
    }

    /** Draws the game, as the render timer does, into an image of the screen's size. */
    protected final int[] frame() {
        Image image = Image.createImage(240, 320);
        // Painting straight into an off-screen image gives a frame that does not depend on the
        // emulator's display.
        game.paint(image.getGraphics());
        int[] pixels = new int[240 * 320];
        image.getRGB(pixels, 0, 240, 0, 0, 240, 320);
        for (int i = 0; i < pixels.length; i++) {
            // The alpha byte is dropped so that pixels compare with plain 0xRRGGBB colours.
            pixels[i] &= 0xffffff;
        }
        return pixels;
    }
}
