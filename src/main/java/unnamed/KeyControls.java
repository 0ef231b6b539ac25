package unnamed;

import javax.microedition.lcdui.game.GameCanvas;

public class KeyControls {
    private final GameScreen2 game;

    public void pressFire() {
        // Each press method stores a game action that differs from its own name, here LEFT for
        // fire.
        game.setPendingKeys(GameCanvas.LEFT_PRESSED) ;
        game.keyPressed(game.getPendingKeys());
    }

    public void pressDown() {
        game.setPendingKeys(GameCanvas.RIGHT_PRESSED);
        // Gravity keys reach the game only while the main menu is hidden.
        if (!game.getMainMenu().active) {
            game.game.onKeyPressed(game.getPendingKeys());
        }
    }

    public void pressUp() {
        game.setPendingKeys(GameCanvas.UP_PRESSED);
        if (!game.getMainMenu().active) {
            game.game.onKeyPressed(game.getPendingKeys());
        }
    }

    public void pressRight() {
        game.setPendingKeys(GameCanvas.DOWN_PRESSED);
        if (!game.getMainMenu().active) {
            game.game.onKeyPressed(game.getPendingKeys());
        }
    }

    public void pressAction() {
        // Only records the key; nothing is passed on to the game right away.
        game.setPendingKeys(GameCanvas.FIRE_PRESSED);
    }

    public void resetGame() {
        game.callResumeGame();
    }

    public void openMenu() {
        game.callHandleSoftKey();
    }

    KeyControls(GameScreen2 ga) {
        game = ga;
    }
}
