/*
 * Checks the HUD: before play its target is level 1's segment count, and after one answered label
 * it shows target 5, level 1, score 1 and state 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HudTest extends HeadlessGame {

    @Test
    public void topBarShowsTheLevelsTargetTheLevelAndTheScore() throws Exception {
        // Level 1's path has six points: five steps win it.
        assertEquals(5, hud().target);
        choose(0);
        follow(1);
        waitFor(() -> game.score == 1);
        frame();
        Hud2 hud = hud();
        assertEquals(5, hud.target);
        assertEquals(1, hud.level);
        assertEquals(1, hud.score);
        assertEquals(0, hud.state);
    }
}
