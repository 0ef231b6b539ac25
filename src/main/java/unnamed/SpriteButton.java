/*
 * Wraps a Sprite as a two-state button: frame 0 is drawn normally and frame 1 while pressed, and
 * setPressed keeps the frame in step with the flag. A hidden sprite reports height 0 and never
 * contains a point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class SpriteButton {
    private Sprite sprite;
    private volatile boolean pressed = false;

    public SpriteButton(Sprite sprite) {
        this.sprite = sprite;
    }

    public final void setPressed(boolean pressed) {
        this.pressed = pressed;
        sprite.setFrame(this.pressed ? 1 : 0);
    }

    public final boolean isPressed() {
        return pressed;
    }

    public final int getHeight() {
        return sprite.isVisible() ? sprite.getHeight() : 0;
    }

    /**
     * Position is the centre less half the size: a 40x20 sprite centred at (120, 300) is placed at
     * (100, 290).
     */
    public final void setCenter(int centerX, int centerY) {
        sprite.setPosition(
                centerX - sprite.getWidth() / 2, 
                centerY - sprite.getHeight() / 2); 
    }

    /**
     * The bounds are exclusive: with left 100 and width 40, x from 101 to 139 hits while 100 and
     * 140 miss.
     */
    public final boolean contains(int x, int y) {
        if (!sprite.isVisible()) {
            return false;
        }
        int left = sprite.getX();
        int right = left + sprite.getWidth();
        int top = sprite.getY();
        int bottom = top + sprite.getHeight();
        if (x > left && x < right && y > top && y < bottom) {
            return true;
        }
        return false;
    }

    public final void paint(Graphics g) {
        sprite.paint(g);
    }
}
