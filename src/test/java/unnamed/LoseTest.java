/*
 * Checks losing. A wrong key zeroes the score, shows the lost screen with level 1 and score 0, and
 * sets the HUD state to 2. Retry, raw key -6, restarts level 1 at its DOWN label. A wrong key on
 * the last segment must not turn into a win. On the lost frame the red label must sit above the
 * grey image at the bottom.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class LoseTest extends HeadlessGame {

    @Test
    public void aWrongKeyLosesTheLevelAndRetryRestartsIt() throws Exception {
        choose(0);
        follow(2);
        // The second segment's label is LEFT: UP sends the ball off the top.
        loseWith(Canvas.LEFT, Canvas.UP);
        assertEquals(0, game.score);
        assertEquals(1, game.lostScreen.level);
        assertEquals(0, game.lostScreen.score);
        assertEquals(2, hud().state);
        assertFalse(game.winScreen.isActive());

        press(-6);
        waitFor(() -> label() == Canvas.DOWN);
        assertFalse(game.lostScreen.isActive());
        assertEquals(1, hud().level);
        assertEquals(0, hud().state);
    }

    @Test
    public void aWrongKeyOnTheLastSegmentShowsRetryNotNextLevel() throws Exception {
        choose(0);
        follow(4);
        loseWith(Canvas.DOWN, Canvas.UP);
        // The walk checks for a win once the ball has flown off.
        Thread.sleep(200);
        assertEquals(2, hud().state);
        assertFalse(game.winScreen.isActive());
    }

    @Test
    public void theDirectorsLabelStandsAboveTheImageAtTheBottom() throws Exception {
        choose(0);
        loseWith(Canvas.DOWN, Canvas.UP);
        int[] frame = frame();
        int director = 0x606060;
        assertEquals(director, frame[319 * 240 + 120]);
        int imageTop = 319;
        // Climbs from the bottom row while the pixel above is still the image colour, stopping at
        // the image's top row.
        while (frame[(imageTop - 1) * 240 + 120] == director) {
            imageTop--;
        }
        // "Try Again..." is the only red drawn over the lost screen.
        int labelBottom = -1;
        // Keeps the row of the last red pixel in reading order, which is the lowest red row.
        for (int i = 0; i < frame.length; i++) {
            if (frame[i] == 0xff0000) {
                labelBottom = i / 240;
            }
        }
        assertTrue(labelBottom > 0);
        assertTrue(labelBottom < imageTop);
    }
}
