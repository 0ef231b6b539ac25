/*
 * Shows an explosion as a sprite: the constructor cuts /explosion.png into 32x32 frames, trigger
 * places the sprite and marks the effect active, and paintExplosion draws the current frame only
 * while active. A failed image load is printed and the sprite stays unset.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ExplosionEffect extends TiledPad {
    private volatile int frameCount = 0;
    private Sprite explosionSprite;

    public ExplosionEffect() {
        super(null);
        System.out.println("Wow()");
        try {
            // Frame size 32x32, so a 64x32 image gives two frames; the sprite starts at frame 0.
            explosionSprite = new Sprite(Image.createImage("/explosion.png"), 32, 32);
            System.out.println("image created");
        } catch ( IOException ex ) {
            System.out.println(ex);
        }
    }  

    /**
     * Sprite.setPosition sets the sprite's top-left corner, so x and y are not its centre.
     */
    public final void trigger(int x, int y) {
        explosionSprite.setPosition(x, y);
        active = true;
    }

    public final void deactivate() {
        super.deactivate();
    }

    public final void paintExplosion(Graphics g) {
        if (!active) {
            return;
        }
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE));
        g.setColor(0x000000);
        explosionSprite.paint(g);
    }


}
