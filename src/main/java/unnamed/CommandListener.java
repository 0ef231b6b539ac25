package unnamed;

/**
 * Receives the index of the menu button that was activated.
 */
public interface CommandListener {
    /**
     * The index is the button's position in its menu, counted from 0.
     */
    void onCommand(int command);
}
