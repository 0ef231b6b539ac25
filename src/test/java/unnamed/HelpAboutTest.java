/*
 * Checks that the help and about screens open from the main menu and close again by their back
 * buttons, help through keys and about through a touch.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class HelpAboutTest extends HeadlessGame {

    @Test
    public void helpAndAboutOpenFromTheMenuAndTheirBackButtonsCloseThem() throws Exception {
        choose(2);
        assertTrue(GameScreen2.getHelpScreen(screen).active);
        // On the help screen one DOWN selects its back button, and FIRE activates it, which
        // returns to the menu.
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        assertFalse(GameScreen2.getHelpScreen(screen).active);
        assertTrue(GameScreen2.getMainMenu(screen).active);

        choose(3);
        assertTrue(GameScreen2.getAboutScreen(screen).active);
        // The back button stands at the bottom, centred.
        touch(120, 300, 120, 300);
        assertFalse(GameScreen2.getAboutScreen(screen).active);
        assertTrue(GameScreen2.getMainMenu(screen).active);
    }
}
