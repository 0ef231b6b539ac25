/*
 * Checks that each label accepts only its own key. Every wrong key on each of the early labels
 * loses the level and sends the ball off that key's edge, and Retry starts the level again.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class KeyRulesTest extends HeadlessGame {

    /**
     * Retry restarts the level at its first label, so the labels already answered are replayed
     * before the wrong key.
     */
    private void loseAndRetry(int answered, int label, int wrongKey) throws Exception {
        follow(answered);
        loseWith(label, wrongKey);
        // The ball leaves the screen the way the wrong key pulls it.
        int x = GameScreen.ballX;
        int y = GameScreen.ballY;
        assertTrue(wrongKey == Canvas.UP ? y < 0 : wrongKey == Canvas.DOWN ? y >= 305
                : wrongKey == Canvas.LEFT ? x < 0 : x > 225);
        press(-6);
        waitFor(() -> !game.lostScreen.isActive());
    }

    @Test
    public void eachLabelAcceptsOnlyItsOwnKey() throws Exception {
        choose(0);
        // Level 1 asks DOWN, LEFT, UP.
        int[] labels = { Canvas.DOWN, Canvas.LEFT, Canvas.UP };
        int[] keys = { Canvas.UP, Canvas.DOWN, Canvas.LEFT, Canvas.RIGHT };
        for (int i = 0; i < labels.length; i++) {
            for (int key : keys) {
                if (key != labels[i]) {
                    loseAndRetry(i, labels[i], key);
                }
            }
        }
        // Level 2 asks DOWN, RIGHT, UP.
        game.nextLevel();
        // After nextLevel, each wrong key on level 2's RIGHT label loses, and follow(1) replays
        // DOWN before it each time; then DOWN and RIGHT reach UP without a loss.
        for (int key : new int[] { Canvas.UP, Canvas.DOWN, Canvas.LEFT }) {
            loseAndRetry(1, Canvas.RIGHT, key);
        }
        follow(2);
        waitFor(() -> label() == Canvas.UP);
        assertFalse(game.lostScreen.isActive());
    }
}
