/*
 * Keeps a fixed array of SpriteButtons and treats the pressed one as the selection, with at most
 * one pressed after select. Keys move the selection cyclically with selectNext and selectPrevious
 * and fire it with activateSelected; pointer presses select a button and a release activates it.
 * Activation passes the button's index to the listener, then clears that button's pressed state.
 * Every slot must be filled through setButton before painting, selecting or pointer handling,
 * since those loops use each slot.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class SpriteMenu {
    /**
     * When false, paint draws nothing, so subclasses need not check it in paintButtons.
     */
    public volatile boolean active = false;    
    private final SpriteButton[] buttons;
    private String basePath;
    private final CommandListener listener;
    
    protected SpriteMenu(int count, CommandListener l) {
        buttons = new SpriteButton[count];
        basePath = "/";
        listener = l;
    }

    protected final int buttonCount() {
        return buttons.length;
    }

    protected final void setButton(int i, SpriteButton button) {
        buttons[i] = button;
    }

    protected final SpriteButton getButton(int i) {
        return buttons[i];
    }

    public final void paint(Graphics g) {
        if (active) {
            paintButtons(g);
        }
    }

    protected void paintButtons(Graphics g) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].paint(g);
        }
    }

    /**
     * An index of -1, or any index outside the array, clears every button.
     */
    public final void select(int index) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setPressed(i == index);
        }
    }

    private int findSelected() {
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i].isPressed()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * With nothing selected, findSelected gives -1 and this selects 0; with 3 buttons, 2 wraps to
     * 0.
     */
    public final void selectNext() {
        int current = findSelected();
        select((current + 1) % buttons.length);
    }

    public final void selectPrevious() {
        int current = findSelected();
        // No selection counts as 0, so the first press selects the last button: with 3 buttons, -1
        // becomes 0, then (0 - 1 + 3) % 3 = 2.
        current = Math.max(current, 0);
        select((current - 1 + buttons.length) % buttons.length);
    }

    public final void activateSelected() {
        int current = findSelected();
        // With nothing selected the index is -1 and activate returns without calling the listener.
        activate(current);
    }

    private void activate(int index) {
        if (index < 0 || index >= buttons.length) {
            return;
        }
        // The listener runs before the pressed state is cleared, so the button is still selected
        // while the command is handled.
        listener.onCommand(index);
        buttons[index].setPressed(false);
    }

    public final void onPointer(int type, int x, int y) {
        // The first button containing the point wins; a point outside every button clears the
        // selection.
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i].contains(x, y)) {
                // type 2 is a pointer release, which activates the button
                if (type == 2) {
                    activate(i);
                } else {
                    select(i);
                }
                return;
            }
        }
        select(-1);
    }

    protected final Sprite createSprite(String resource, int frames) {
        Image image = loadImage(resource);
        // Each frame is the full image width by half its height, so an 80x60 image gives two 80x30
        // frames stacked top to bottom.
        return new Sprite(image, image.getWidth(), image.getHeight() / 2);
    }

    protected final Image loadImage(String assetName) {
        try {
            // Assets are read from the jar root; an IOException returns null instead of throwing.
            return Image.createImage(basePath + assetName);
        } catch (IOException e) {
            return null;
        }
    }
}
