/*
 * Holds 6 {x, y} points; each next point changes one coordinate.
 */
package unnamed;

public final class LevelOnePath {

    public static final int[][] points = {
        {20, 20},
        {80, 20},
        {80, 60},
        {20, 60},
        {20, 100},
        {80, 100}
    };
}
