/*
 * Steps through levels 1 to 15 with nextLevel and reads the private path by reflection. It checks
 * that each target equals the segment count and that each segment runs along one axis, and that
 * one more nextLevel wraps back to level 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class PathRulesTest extends HeadlessGame {

    @Test
    public void everyLevelsPathIsStraightSegmentsAndLevelFifteenWrapsToOne() throws Exception {
        Field field = GameScreen.class.getDeclaredField("path");
        field.setAccessible(true);
        for (int level = 1; level <= 15; level++) {
            assertEquals(level, hud().level);
            int[][] path = (int[][]) field.get(game);
            assertEquals(path.length - 1, hud().target);
            for (int i = 0; i < path.length - 1; i++) {
                // XOR fails both a diagonal step and a repeated point.
                assertTrue("level " + level + " segment " + i,
                        path[i][0] == path[i + 1][0] ^ path[i][1] == path[i + 1][1]);
            }
            game.nextLevel();
        }
        assertEquals(1, hud().level);
    }
}
