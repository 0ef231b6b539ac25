/*
 * Checks the state right after launch: only the main menu is active, help and about are closed,
 * and the score is 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends HeadlessGame {

    @Test
    public void startShowsTheMainMenuOverANewGame() {
        assertTrue(GameScreen2.getMainMenu(screen).active);
        assertFalse(GameScreen2.getHelpScreen(screen).active);
        assertFalse(GameScreen2.getAboutScreen(screen).active);
        assertEquals(0, game.score);
    }
}
