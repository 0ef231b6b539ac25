/*
 * Draws a Marker as one white pixel at its stored position; paint leaves the Graphics colour set
 * to white.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/// Single-pixel white marker.
public final class WhitePixel extends Marker {
    public WhitePixel(int x, int y) {
        this.posX = x;
        this.posY = y;
    }

    public final void paint(Graphics graphics) {
        graphics.setColor(0xFFFFFF);
        graphics.fillRect(posX, posY, 1, 1);
    }
}
