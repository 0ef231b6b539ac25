/*
 * Loads hud_strip.png from the jar root once at construction and fixes the tile size at 8; width
 * and height are ignored, and a missing image leaves hudStrip null.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class Hud {
    private String assetBase;
    public final int tileSize;
    public final Image hudStrip;

    public Hud(int width, int height) {
        assetBase = "/";
        tileSize = 8;
        hudStrip = loadImage("hud_strip.png");
    }

    private Image loadImage(String assetName) {
        try {
            return Image.createImage(assetBase + assetName);
        } catch (IOException e) {
            return null;
        }
    }
}
