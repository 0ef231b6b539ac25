package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.GameCanvas;

import org.junit.Test;

public class TouchTest extends HeadlessGame {

    @Test
    public void swipesSetGravityAndTheBottomCornersActAsSoftKeys() throws Exception {
        choose(0);
        waitFor(() -> label() == Canvas.DOWN);
        // Swiping up under a DOWN label sends the ball off the top.
        touch(120, 200, 120, 100);
        assertEquals(GameCanvas.UP_PRESSED, game.lastKey);
        waitFor(() -> game.lostScreen.isActive());
        // Swipes still set lastKey while the lost screen is showing.
        touch(60, 150, 160, 150);
        assertEquals(GameCanvas.RIGHT_PRESSED, game.lastKey);
        // MicroEmulator keeps the last real key latched until it is read: each such read drops it.
        screen.getKeyStates();
        touch(160, 150, 60, 150);
        assertEquals(GameCanvas.LEFT_PRESSED, game.lastKey);
        touch(120, 100, 120, 200);
        assertEquals(GameCanvas.DOWN_PRESSED, game.lastKey);

        // Bottom left is Retry.
        touch(10, 310, 10, 310);
        waitFor(() -> label() != 0);
        assertFalse(game.lostScreen.isActive());
        // Bottom right is Home.
        touch(230, 310, 230, 310);
        assertTrue(GameScreen2.getMainMenu(screen).active);
    }

    @Test
    public void theDeadZoneTheAxisAndTheCorners() throws Exception {
        choose(0);
        // Reads once to drop any key latched by the menu presses.
        screen.getKeyStates();
        // A move shorter than a tenth of the shorter side (24 pixels) is a tap: FIRE, once.
        touch(100, 100, 123, 100);
        assertEquals(GameCanvas.FIRE_PRESSED, screen.getKeyStates());
        assertEquals(0, screen.getKeyStates());
        // A move of exactly 24 pixels is already a swipe.
        touch(100, 100, 124, 100);
        assertEquals(GameCanvas.RIGHT_PRESSED, game.lastKey);
        // Other synthetic keys stay until a real key comes.
        assertEquals(GameCanvas.RIGHT_PRESSED, screen.getKeyStates());
        assertEquals(GameCanvas.RIGHT_PRESSED, screen.getKeyStates());
        press(Canvas.UP);
        // A real key drops any pending synthetic key.
        assertEquals(0, GameScreen2.getPendingKeys(screen));

        // A tie goes to the vertical axis; one pixel more across goes to the horizontal.
        touch(100, 100, 60, 140);
        assertEquals(GameCanvas.DOWN_PRESSED, game.lastKey);
        screen.getKeyStates();
        // A move of 41 across against 40 down goes to the horizontal axis.
        touch(100, 100, 59, 140);
        assertEquals(GameCanvas.LEFT_PRESSED, game.lastKey);
        // A swipe that ends in a corner is the corner's action, not a direction.
        touch(100, 100, 230, 310);
        // Ending at (230, 310) acts as Home, and the earlier LEFT stays pending.
        assertEquals(GameCanvas.LEFT_PRESSED, GameScreen2.getPendingKeys(screen));
        assertTrue(GameScreen2.getMainMenu(screen).active);
    }
}
