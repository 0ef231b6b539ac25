package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.ei.bp.Main;

public class SaveRestoreTest extends HeadlessGame {

    @Override
    public void start() {
        // Each start of the emulator has a new record store in memory: this test keeps it on disk.
    }

    @Test
    public void exitSavesAndTheNextStartContinuesFromTheSavedScore() throws Exception {
        // "file" keeps the record store on disk between the two launches.
        launch("file");
        choose(1);
        follow(2);
        waitFor(() -> game.score == 2);
        press(-7);
        // A step already begun still counts once the menu is open.
        Thread.sleep(1100);
        int saved = game.score;
        assertTrue(saved >= 2);
        // Button 4 is exit. The state must be saved as the MIDlet ends.
        choose(4);
        waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof Main));

        launch("file");
        // The score is restored before Continue is chosen.
        assertEquals(saved, game.score);
        choose(0);
        waitFor(() -> game.running);
        assertEquals(saved, game.score);
        assertEquals(saved, hud().score);
        // Losing keeps the saved score, because that was the score when the level began.
        loseWith(Canvas.DOWN, Canvas.UP);
        assertEquals(saved, game.score);
        assertEquals(saved, game.lostScreen.score);
    }
}
