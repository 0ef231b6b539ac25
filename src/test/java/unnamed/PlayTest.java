package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayTest extends HeadlessGame {

    @Test
    public void theRightKeysWinLevelOneAndNextLevelGoesOn() throws Exception {
        choose(0);
        follow(5);
        waitFor(() -> game.winScreen.isActive());
        assertEquals(5, game.score);
        assertEquals(1, game.winScreen.level);
        assertEquals(5, game.winScreen.score);
        assertEquals(1, hud().state);
        int[] frame = frame();
        // Every segment is green: level 1's path, at 2 pixels a unit on a 240x320 screen.
        int[][] path = LevelOnePath.points;
        for (int i = 0; i < path.length - 1; i++) {
            // The sum of the two ends is the midpoint at 2 pixels a unit: (20+80, 20+20) gives
            // pixel (100, 40).
            int x = path[i][0] + path[i + 1][0];
            int y = path[i][1] + path[i + 1][1];
            assertEquals(0x00ff00, frame[y * 240 + x]);
        }
        // "Next Level" stands in the bottom bar's left corner, in the HUD's colour.
        boolean nextLevel = false;
        // Rows 300 to 319 are the bottom bar, and columns below 80 are its left corner.
        for (int i = 300 * 240; i < frame.length; i++) {
            nextLevel |= i % 240 < 80 && frame[i] == 0x00ff80;
        }
        assertTrue(nextLevel);

        // The -6 soft key on the win screen is Next Level.
        press(-6);
        waitFor(() -> label() != 0);
        assertFalse(game.winScreen.isActive());
        assertEquals(2, hud().level);
        assertEquals(9, hud().target);
        // The score carries over into level 2.
        assertEquals(5, game.score);
    }
}
