/*
 * Draws the win screen on a TiledPad: while active it paints the pad, then three centred lines,
 * the win message, the level and the score.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class WinScreen extends TiledPad {
    public WinScreen(Hud hudSource) {
        super(hudSource);
    }

    public final void paint(Graphics graphics, int width, int height) {
        if (!active) {
            return;
        }
        // The pad is painted first so the text lands on top of it.
        super.paint(graphics, width, height);
        graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE));
        // The large font's height spaces all three lines: with height 320 and fontHeight 20 the
        // baselines fall at 140, 160 and 180.
        int fontHeight = graphics.getFont().getHeight();
        graphics.setColor(0xffffff); 
        graphics.drawString("You've WON!!", width / 2, height / 2 - fontHeight, Graphics.HCENTER | Graphics.BASELINE);
        // The level and score shown here are the ones given to activate.
        graphics.drawString("Level: " + level, width / 2, height / 2, Graphics.HCENTER | Graphics.BASELINE);
        // The score uses a medium font but keeps the large font's spacing worked out above.
        graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        graphics.drawString("Score: " + score, width / 2, height / 2 + fontHeight, Graphics.HCENTER | Graphics.BASELINE);
    }
}
