/*
 * Draws a help page as a one-button SpriteMenu: layout stores the screen size and pins the back
 * button to the bottom centre, and paintButtons clears the screen, writes centred instruction
 * lines from the top down, then paints the button over them. A touch-controls section is added
 * only when the screen was built in touch mode.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class HelpScreen extends SpriteMenu {
    private final Font boldFont = Font.getFont(
        Font.FACE_SYSTEM,
        Font.STYLE_BOLD, 
        Font.SIZE_SMALL);
    private final Font plainFont = Font.getFont(
        Font.FACE_SYSTEM,
        Font.STYLE_PLAIN, 
        Font.SIZE_SMALL);
    /**
     * Set by layout and read by paintButtons, so layout must run again when the screen size
     * changes.
     */
    private int screenWidth;
    private int screenHeight;
    private final boolean touchMode;

    /**
     * The menu has a single slot, index 0, which becomes the command sent to the listener when the
     * back button is activated.
     */
    public HelpScreen(int width, int height, boolean touch, CommandListener listener) {
        super(1, listener);
        touchMode = touch;
        // createSprite cuts the image into two frames stacked vertically, giving the button its
        // normal and pressed looks.
        setButton(0, new SpriteButton(createSprite("back.png", 2)));
        layout(width, height);
    }

    public final void layout(int width, int height) {
        screenWidth = width;
        screenHeight = height; 
        int centerX = screenWidth / 2;
        SpriteButton backButton = getButton(0);
        // The centre sits half a button above the bottom, less one pixel: with height 320 and a
        // 40-pixel button the centre is 299, so the button spans 279 to 319.
        backButton.setCenter(centerX, screenHeight - backButton.getHeight() / 2 - 1);
    }

    protected final void paintButtons(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(0xFFFFFF);
        int centerX = screenWidth / 2;
        // Text starts at one twelfth of the height, so a 240-pixel screen puts the first baseline
        // at 20.
        int y = screenHeight / 12;
        
        g.setFont(boldFont);
        g.drawString("Follow Director's Comments", centerX, y, 
            Graphics.HCENTER | Graphics.BASELINE);
        // Lines advance by the plain font's height even after bold text; both fonts are
        // SIZE_SMALL.
        y += plainFont.getHeight();
        
        g.drawString("& Set Correct Gravity", centerX, y, 
            Graphics.HCENTER | Graphics.BASELINE);
        y += plainFont.getHeight();
        
        g.drawString("towards the line & Win", centerX, y, 
            Graphics.HCENTER | Graphics.BASELINE);
        // One and a half line heights leave an extra half-line gap before the next heading.
        y += 3 * plainFont.getHeight() / 2;
        
        g.setFont(boldFont);
        g.drawString("Key Controls", centerX, y, 
            Graphics.HCENTER | Graphics.BASELINE);
        y += plainFont.getHeight();
        
        g.setFont(plainFont);
        g.drawString("Gravity: Directional Keys", centerX, y, 
            Graphics.HCENTER | Graphics.BASELINE);
        y += plainFont.getHeight();
        
        if (touchMode) {
            y += 3 * plainFont.getHeight() / 2;
            g.setFont(boldFont);
            
            g.drawString("Touch Controls", centerX, y, 
                Graphics.HCENTER | Graphics.BASELINE);
            y += plainFont.getHeight();
            
            g.setFont(plainFont);
            g.drawString("Gravity Change: Swipe",
                centerX, y, Graphics.HCENTER | Graphics.BASELINE);
            y += plainFont.getHeight();
        }
        
        y += plainFont.getHeight() / 2;
        g.setFont(boldFont);
        // The base class paints the back button last, so it sits on top of the black background
        // and text.
        super.paintButtons(g);
    }
}
