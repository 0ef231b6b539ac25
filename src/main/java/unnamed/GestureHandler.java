/*
 * Turns one touch press and release into a single listener action. A release in the bottom-left or
 * bottom-right zone triggers next-level-or-retry or the menu, a move past the dead zone becomes a
 * direction, and a shorter move becomes fire. setAnchor must be called on the press before
 * handleRelease.
 */
package unnamed;

/// Maps touch coordinates to high-level game actions reported to a
/// {@link KeyControls} listener.
public final class GestureHandler {

    private final KeyControls listener;
    private final int deadZone;

    private int bottomEdge;
    private int leftEdge;
    private int rightEdge;
    private int anchorX = 0;
    private int anchorY = 0;

    public GestureHandler(int width, int height, KeyControls listener) {
        this.listener = listener;
        // Ten percent of the shorter side, fixed at construction: 240 by 320 gives 24 px.
        // setBounds does not change it.
        this.deadZone = Math.min(width, height) * 10 / 100;
        setBounds(width, height);
    }

    public final void setBounds(int width, int height) {
        // For 240 by 320, the bottom zone is below y 288, the left third is under x 80 and the
        // right third is over x 160.
        bottomEdge = height - height / 10;
        leftEdge = width / 3;
        rightEdge = width - width / 3;
    }

    public final void setAnchor(int x, int y) {
        anchorX = x;
        anchorY = y;
    }

    public final void handleRelease(int x, int y) {
        boolean handled = false;

        // Zones use only the release point; the middle of the bottom strip falls through to swipe
        // handling.
        if (x < leftEdge && y > bottomEdge) {
            listener.nextLevelOrRetry();
            handled = true;
        } else if (x > rightEdge && y > bottomEdge) {
            listener.openMenu();
            handled = true;
        }

        if (handled) {
            return;
        }

        int dx = Math.abs(x - anchorX);
        int dy = Math.abs(y - anchorY);

        if (Math.max(dx, dy) >= deadZone) {
            // The longer axis wins and a tie goes vertical. Anchor (100,100) and release (130,110)
            // give dx 30 against a dead zone of 24, so the move is right.
            if (dx > dy) {
                if (x - anchorX > 0) {
                    listener.pressRight();
                } else {
                    listener.pressLeft();
                }
            } else {
                if (y - anchorY > 0) {
                    listener.pressDown();
                } else {
                    listener.pressUp();
                }
            }
            handled = true;
        }

        if (!handled) {
            listener.pressFire();
        }
    }
}
