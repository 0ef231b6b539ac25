package unnamed;

import java.util.TimerTask;

import javax.microedition.lcdui.game.GameCanvas;

final class TickTask extends TimerTask {
    private final GameScreen2 game;

    TickTask(GameScreen2 ga) {
        game = ga;
    }

    public final void run() {
        GameScreen gameRef = game.game;
        // A pending reset sets the last key back to DOWN_PRESSED once, before the loop starts.
        if (gameRef.needsRedraw) {
            gameRef.lastKey = GameCanvas.DOWN_PRESSED;
            gameRef.needsRedraw = false;
        }
        // Keeps this timer thread inside the loop until running turns false, so the task does not
        // return before then.
        while (gameRef.running) {
            gameRef.runAnimation();
        }
    }
}
