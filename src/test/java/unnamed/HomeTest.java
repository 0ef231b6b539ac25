/*
 * Checks the raw soft key -7 as Home. In play it opens the main menu and stops the game. Over help
 * it closes just help, and over the bare menu it closes the menu so play resumes. Pressing it
 * twice inside one step must still leave a single walk and no extra timer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HomeTest extends HeadlessGame {

    @Test
    public void homeOpensTheMenuInPlayAndClosesTheTopMenu() throws Exception {
        choose(0);
        waitFor(() -> label() != 0);
        press(-7);
        assertTrue(GameScreen2.getMainMenu(screen).active);
        assertFalse(game.running);
        assertTrue(label() == 0);

        choose(2);
        press(-7);
        assertFalse(GameScreen2.getHelpScreen(screen).active);
        assertTrue(GameScreen2.getMainMenu(screen).active);
        press(-7);
        assertFalse(GameScreen2.getMainMenu(screen).active);
        waitFor(() -> label() != 0);
        assertTrue(game.running);
    }

    @Test
    public void homeAndBackWithinAStepLeavesOneWalkAndNoTimerBehind() throws Exception {
        choose(0);
        waitFor(() -> label() != 0);
        int timers = timerThreads();
        // Both presses fall in the first segment's one-second step.
        press(-7);
        press(-7);
        follow(5);
        waitFor(() -> game.winScreen.isActive());
        assertEquals(5, game.score);
        assertEquals(timers, timerThreads());
    }

    /**
     * java.util.Timer names its threads Timer-0, Timer-1 and so on, so this counts live timers,
     * and a leaked one shows as one more.
     */
    private static int timerThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                count++;
            }
        }
        return count;
    }
}
