/*
 * Checks that New Game, menu button 1, resets the score to 0, while the high score of 5 won
 * earlier with Continue stays on the lost screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class ScoreTest extends HeadlessGame {

    @Test
    public void newGameStartsFromZeroAndTheHighScoreOnlyRises() throws Exception {
        choose(0);
        follow(5);
        waitFor(() -> game.winScreen.isActive());
        assertEquals(5, game.score);
        press(-7);
        choose(1);
        loseWith(Canvas.DOWN, Canvas.UP);
        assertEquals(0, game.score);
        assertEquals(1, game.lostScreen.level);
        assertEquals(0, game.lostScreen.score);
        assertEquals(5, game.lostScreen.highScore);
    }
}
