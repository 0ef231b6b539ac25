package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MainMenu extends SpriteMenu {
    // Button order is the command order of MenuActionListener: continue, new game, help, about,
    // exit.
    private static final String[] IMAGES = {
        "continue.png", "new_game.png", "help.png", "about.png", "exit.png" };
    int width;
    private int height;

    public MainMenu(int width, int height, CommandListener listener) {
        super(IMAGES.length, listener);
        for (int i = 0; i < IMAGES.length; i++) {
            setButton(i, new SpriteButton(createSprite(IMAGES[i], 2)));
        }
        layout(width, height);
    }

    public final void layout(int width, int height) {
        this.width = width;
        this.height = height;
        // The buttons are centred across the width and spread evenly down the height, one above
        // the other.
        for (int i = 0; i < buttonCount(); i++) {
            // Each button gets a band of height / 5. At 320 high the centres fall at 32, 96, 160,
            // 224 and 288.
            getButton(i).setCenter(width / 2, height * (2 * i + 1) / (2 * buttonCount()));
        }
    }

    protected final void paintButtons(Graphics g) {
        // The black fill covers the previous frame before the buttons draw over it.
        g.setColor(0x000000);
        g.fillRect(0, 0, width, height);
        super.paintButtons(g);
    }
}
