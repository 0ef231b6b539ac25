package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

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

    protected GameScreen2 screen;
    protected GameScreen game;
    private DisplayAccess display;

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

    protected final void launch() throws Exception {
        Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "240", "320", "com.ei.bp.Main" });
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
        int code = action < 0 ? action : screen.getKeyCode(action);
        display.keyPressed(code);
        Thread.sleep(40);
        display.keyReleased(code);
        Thread.sleep(40);
    }

    protected final void touch(int x, int y, int toX, int toY) throws Exception {
        display.pointerPressed(x, y);
        display.pointerReleased(toX, toY);
        Thread.sleep(40);
    }

    protected static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Selects a main menu button with the keys and activates it with FIRE. */
    protected final void choose(int button) throws Exception {
        for (int i = 0; i <= button; i++) {
            press(Canvas.DOWN);
        }
        press(Canvas.FIRE);
    }
}
