/*
 * Checks that a size change to 320x240 relays out the main menu and the help and about screens.
 * Hiding the canvas stops the game, and showing it again opens the main menu without resuming
 * play.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDeviceDisplay;

public class ScreenTest extends HeadlessGame {

    @Test
    public void aSizeChangeRelaysOutTheMenus() throws Exception {
        Rectangle size = ((J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay()).getDisplayRectangle();
        size.width = 320;
        size.height = 240;
        // The second size change is skipped.
        do {
            display.sizeChanged();
        } while (GameScreen2.resizeCount == 2);
        // At height 240, MainMenu.layout puts button 4's centre at 240 * 9 / 10 = 216, and every
        // button at x = 320 / 2 = 160.
        assertEquals(320, GameScreen2.getMainMenu(screen).width);
        // The last button and the back buttons sit at the bottom, centred.
        assertTrue(GameScreen2.getMainMenu(screen).getButton(4).contains(160, 216));
        assertTrue(GameScreen2.getHelpScreen(screen).getButton(0).contains(160, 227));
        assertTrue(GameScreen2.getAboutScreen(screen).getButton(0).contains(160, 227));
    }

    @Test
    public void hidingStopsTheGameAndShowingOpensTheMainMenu() throws Exception {
        choose(0);
        waitFor(() -> label() != 0);
        Display phone = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
        // stop() makes a Form current, which hides the canvas just as the @After step does.
        stop();
        waitFor(() -> !game.running);
        assertEquals(0, label());
        phone.setCurrent(screen);
        waitFor(() -> GameScreen2.getMainMenu(screen).active);
        assertFalse(game.running);
    }
}
