package unnamed;

import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;

final class RenderTask extends TimerTask {
    private final Graphics graphics;
    private final GameScreen2 game;

    RenderTask(GameScreen2 ga, Graphics g) {
        game = ga;
        graphics = g;
    }

    public final void run() {
        // Only one layer is drawn per tick, in the order help, about, main menu, then the game.
        if (GameScreen2.getHelpScreen(game).active) {
            GameScreen2.getHelpScreen(game).paint(graphics);
        } else if (GameScreen2.getAboutScreen(game).active) {
            GameScreen2.getAboutScreen(game).paint(graphics);
        } else if (GameScreen2.getMainMenu(game).active) {
            GameScreen2.getMainMenu(game).paint(graphics);
        } else {
            game.game.paint(graphics);
        }     
        // The offscreen buffer is flushed on every tick, even when the active menu draws nothing.
        game.flushGraphics();
    }
}
