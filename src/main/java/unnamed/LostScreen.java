/*
 * Loss overlay: paintLostScreen returns at once unless the inherited active flag is set. Otherwise
 * it paints the TiledPad background and four centred lines showing the inherited level, score and
 * highScore.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class LostScreen extends TiledPad
{
	
	public LostScreen(Hud hud) {
		super(hud);
		
	}
	
    public final void paintLostScreen(Graphics g, int width, int height) {
		if (!active) {
			return;
		}
		super.paint(g, width, height);

		Font levelFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
				Font.SIZE_LARGE);
		g.setFont(levelFont);
		// The large font's height spaces every line, including the medium ones; height 320 and a
		// 20-pixel font give baselines at 140, 160, 180 and 200.
		int fontHeight = g.getFont().getHeight();

		g.setColor(0xffffff);
		g.drawString("You Lost!!", (width / 2), (height / 2)- fontHeight, Graphics.HCENTER
				| Graphics.BASELINE);
		
		levelFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN, Font.SIZE_MEDIUM);   
        g.setFont(levelFont);
        g.drawString("Level: "+level, (width/2),
                (height / 2) , Graphics.HCENTER | Graphics.BASELINE);
        g.drawString("Score: "+score, (width/2),
                (height / 2)+fontHeight, Graphics.HCENTER | Graphics.BASELINE);
        g.drawString("High Score: "+highScore, (width/2),
                (height / 2)+(fontHeight*2), Graphics.HCENTER | Graphics.BASELINE);
	}
}
