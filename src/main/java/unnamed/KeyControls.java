/*
 * Turns single key presses into game input: each method first stores one GameCanvas key bit as
 * GameScreen2's pending keys. Left then always goes through keyPressed; right, up and down go
 * straight to the game only while the main menu is inactive; fire only stores the bit; the last
 * two call GameScreen2 helpers.
 */
package unnamed;

import javax.microedition.lcdui.game.GameCanvas;

public class KeyControls {
    private final GameScreen2 game;

    public void pressLeft() {
        GameScreen2.setPendingKeys(game, GameCanvas.LEFT_PRESSED) ;
        // Unlike the other directions, left goes through the screen's own keyPressed with no
        // main-menu check here.
        game.keyPressed(GameScreen2.getPendingKeys(game));
    }

    public void pressRight() {
        GameScreen2.setPendingKeys(game, GameCanvas.RIGHT_PRESSED);
        if (!GameScreen2.getMainMenu(game).active) {
            game.game.onKeyPressed(GameScreen2.getPendingKeys(game));
        }
    }

    public void pressUp() {
        GameScreen2.setPendingKeys(game, GameCanvas.UP_PRESSED);
        if (!GameScreen2.getMainMenu(game).active) {
            game.game.onKeyPressed(GameScreen2.getPendingKeys(game));
        }
    }

    public void pressDown() {
        GameScreen2.setPendingKeys(game, GameCanvas.DOWN_PRESSED);
        if (!GameScreen2.getMainMenu(game).active) {
            game.game.onKeyPressed(GameScreen2.getPendingKeys(game));
        }
    }

    public void pressFire() {
        // Nothing is dispatched; the stored bit waits in pending keys for whatever reads it.
        GameScreen2.setPendingKeys(game, GameCanvas.FIRE_PRESSED);
    }

    public void nextLevelOrRetry() {
        GameScreen2.callNextLevelOrRetry(game);
    }

    public void openMenu() {
        GameScreen2.callHandleHomeKey(game);
    }

    KeyControls(GameScreen2 ga) {
        game = ga;
    }
}
