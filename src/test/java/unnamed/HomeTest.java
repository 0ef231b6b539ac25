package unnamed;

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
        assertFalse(GameScreen2.getPauseMenu(screen).active);
        assertTrue(GameScreen2.getMainMenu(screen).active);
        press(-7);
        assertFalse(GameScreen2.getMainMenu(screen).active);
        waitFor(() -> label() != 0);
        assertTrue(game.running);
    }
}
