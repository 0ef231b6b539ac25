package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class BoomEffect extends TiledPad {
    private volatile int frameCount = 0;

    public BoomEffect(Hud hudSource) {
        super(hudSource);
    }

    public final void deactivate() {
        super.deactivate();
    }

    public final void paintBoom(Graphics g) {
        if (!active) {
            return;
        }
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE));
        g.setColor(255, 0, 0); // Bright red
        // Drawn at the shared GameScreen.ballX and ballY, so it shows wherever the ball last was.
        g.drawString("BOOM!!", GameScreen.ballX, GameScreen.ballY, Graphics.HCENTER | Graphics.BASELINE);
    }

}
