/*
 * Holds no state; its constructor ignores the int it receives.
 */
package unnamed;

public final class EmptyHolder {

    public EmptyHolder(int dummy) {}
}
