/*
 * Draws a full-screen credits page on black with one back button whose action goes to the given
 * CommandListener. The constructor creates the button before calling setSize, so setSize has a
 * button to position. paintButtons draws all the text first and then calls the superclass, so
 * whatever the superclass paints ends up on top of the text.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class AboutScreen extends SpriteMenu {

    private int width;

    private int height;

    private final Font smallFont;

    /**
     * Only button slot 0 is used, and it holds the back button.
     */
    public AboutScreen(int width, int height, CommandListener commandListener) {
        super(1, commandListener);
        smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                Font.SIZE_SMALL);
        setButton(0, new SpriteButton(createSprite("back.png", 2)));
        setSize(width, height);
    }

    /**
     * Centres the back button horizontally, with its bottom one pixel above the screen edge; e.g.
     * height 320 and a 20-pixel button give centre y = 320 - 10 - 1 = 309.
     */
    public final void setSize(int w, int h) {
        width = w;
        height = h;
        int cx = width / 2;
        SpriteButton back = getButton(0);
        back.setCenter(cx, height - (back.getHeight() / 2) - 1);
    }

    protected final void paintButtons(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, width, height);
        g.setColor(0xffffff);
        int cx = width / 2;
        int y = (height / 9);
        g.setFont(smallFont);
        g.drawString("Ball in Space", cx, y, Graphics.BASELINE | Graphics.HCENTER);
        y += smallFont.getHeight();
        g.drawString("Version: 1.0", cx, y, Graphics.BASELINE | Graphics.HCENTER);
        y += smallFont.getHeight();
        g.drawString("By: Nova Games ", cx, y,
                Graphics.BASELINE | Graphics.HCENTER);
        y += smallFont.getHeight() + 5;
        g.drawString("mailto: info@studio.example", cx, y,
                Graphics.BASELINE | Graphics.HCENTER);
        y += smallFont.getHeight() + 5;
        
    	g.drawString("Website: www.studio.example", cx, y,
                Graphics.BASELINE | Graphics.HCENTER);
        y += smallFont.getHeight() + 15;
        g.drawString("(c)Copyright:", cx, y, Graphics.BASELINE | Graphics.HCENTER);
        // y is advanced inside the argument, so this line sits one font height plus 5 pixels below
        // the heading.
        g.drawString("Nova Games", cx, y += smallFont.getHeight() + 5,
                Graphics.BASELINE | Graphics.HCENTER);
        super.paintButtons(g);
    }
}
