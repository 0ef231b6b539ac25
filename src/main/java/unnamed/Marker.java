/*
 * Abstract base holding only an x and y position for subclasses.
 */
package unnamed;

public abstract class Marker {
    protected int posX;
    protected int posY;
}
