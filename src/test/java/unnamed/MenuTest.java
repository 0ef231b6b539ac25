/*
 * Checks the main menu's selection. A pointer press selects the button under it, and the release
 * activates it. Keys move the selection with wrap-around both ways. A press outside every button
 * clears the selection, so FIRE then does nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MenuTest extends HeadlessGame {

    /**
     * Returns the index of the first button drawn as pressed, or -1 when none is; the pressed look
     * is how the selection shows.
     */
    private int selected() {
        MainMenu menu = GameScreen2.getMainMenu(screen);
        for (int i = 0; i < menu.buttonCount(); i++) {
            if (menu.getButton(i).isPressed()) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aPointerPressSelectsAButtonAndItsReleaseActivatesIt() throws Exception {
        // The third of five buttons, spread down 320 pixels, is help.
        display.pointerPressed(120, 160);
        // MainMenu.layout puts button 2 at y = 320 * (2 * 2 + 1) / (2 * 5) = 160 and every button
        // at x = 240 / 2 = 120.
        waitFor(() -> selected() == 2);
        assertFalse(GameScreen2.getHelpScreen(screen).active);
        display.pointerReleased(120, 160);
        waitFor(() -> GameScreen2.getHelpScreen(screen).active);
        assertEquals(-1, selected());
    }

    @Test
    public void selectionWrapsBothWaysAndAPointerOutsideClearsIt() throws Exception {
        assertEquals(-1, selected());
        press(Canvas.UP);
        assertEquals(4, selected());
        press(Canvas.DOWN);
        assertEquals(0, selected());
        press(Canvas.UP);
        assertEquals(4, selected());
        display.pointerPressed(5, 5);
        waitFor(() -> selected() == -1);
        // FIRE with nothing selected does nothing.
        press(Canvas.FIRE);
        assertTrue(GameScreen2.getMainMenu(screen).active);
    }
}
