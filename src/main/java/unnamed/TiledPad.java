/*
 * Holds a result made of score, level and high score, plus an active flag, and paints a
 * full-screen background tiled from the HUD strip. activate stores the result and shows the pad,
 * and deactivate hides it. The tiled layer is rebuilt whenever the size passed to paint changes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

public class TiledPad {
    /**
     * Volatile, so a flag or result written on one thread is seen when another thread paints or
     * polls.
     */
    protected volatile boolean active = false;
    protected volatile int score = 0;
    protected volatile int level = 0;
    protected volatile int highScore = 0;
    private Hud resources;
    private TiledLayer tileLayer;
    private int viewWidth = 0;
    private int viewHeight = 0;

    protected TiledPad(Hud resources) {
        this.resources = resources;
    }

    /**
     * Records the result to show and marks the pad active until deactivate is called.
     */
    public final void activate(int score, int level, int highScore) {
        this.level = level;
        this.score = score;
        this.highScore = highScore;
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    public final boolean isActive() {
        return active;
    }

    public void paint(Graphics graphics, int width, int height) {
        if (tileLayer == null || viewWidth != width || viewHeight != height) {
            viewWidth = width;
            viewHeight = height;

            Image strip = resources.hudStrip;
            // Columns and rows round up to cover the area: 240 by 320 with 16-pixel tiles gives 15
            // by 20.
            int columns = (width - 1) / strip.getWidth() + 1;
            int rows = (height - 1) / strip.getHeight() + 1;
            tileLayer = new TiledLayer(columns, rows, strip, strip.getWidth(),
                    strip.getHeight());
            tileLayer.fillCells(0, 0, columns, rows, 1);
            tileLayer.setPosition(0, 0);
        }

        tileLayer.paint(graphics);
    }
}
