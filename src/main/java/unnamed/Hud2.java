/*
 * Paints a tiled bar at the top and at the bottom of the screen. The top bar shows the target,
 * level and score. The bottom bar shows Home on the right and, by state, Next Level for 1 or Retry
 * for 2 on the left. The bar layer is rebuilt only when the width changes.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

/// Renders the HUD background and scoreboard information.
public final class Hud2 {

    private final Hud resources;
    private final int halfWidth;
    private int cachedWidth = 0;
    private TiledLayer background;
    public volatile int level;
    public volatile int state = 0;
    public int target;
    public int score;

    public Hud2(Hud resources) {
        this.resources = resources;
        // Half a tile, used as the side margin for the labels anchored to the left and right
        // edges.
        this.halfWidth = resources.tileSize / 2;
    }

    public final void paintHud(Graphics graphics, int width, int height) {
        if (background == null || width != cachedWidth) {
            cachedWidth = width;
            Image strip = resources.hudStrip;
            // Enough columns to cover the width, rounding up: 240 wide with 16-pixel tiles gives
            // 239/16+1 = 15.
            background = new TiledLayer((width - 1) / strip.getWidth() + 1, 1, strip,
                    strip.getWidth(), strip.getHeight());
            // Tile index 1 is the first tile of the strip image.
            background.fillCells(0, 0, background.getColumns(), 1, 1);
        }

        background.setPosition(0, 0);
        background.paint(graphics);

        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

        int glyphHeight = graphics.getFont().getHeight();
        // Centres text vertically in the bar; it is applied only to the bottom labels, while the
        // top labels sit at y 0.
        int offset = (background.getHeight() - glyphHeight) / 2;

        graphics.setColor(0, 255, 128);
        graphics.drawString("Level " + level, width / 2, 0, Graphics.TOP | Graphics.HCENTER);
        graphics.drawString("Target " + target, 0, 0, Graphics.TOP | Graphics.LEFT);
        graphics.drawString("Score " + score, width - halfWidth, 0, Graphics.TOP | Graphics.RIGHT);

        // The same layer is moved and painted again as the bottom bar.
        background.setPosition(0, height - background.getHeight());
        background.paint(graphics);
        int bottom = height - offset;
        graphics.drawString("Home", width - halfWidth, bottom, Graphics.BOTTOM | Graphics.RIGHT);
        if (state == 1) {
            graphics.drawString("Next Level", halfWidth, bottom, Graphics.BOTTOM | Graphics.LEFT);
        } else if (state == 2) {
            graphics.drawString("Retry", halfWidth, bottom, Graphics.BOTTOM | Graphics.LEFT);
        }
    }
}
