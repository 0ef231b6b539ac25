/*
 * Holds 9 {x, y} points; each next point changes only one coordinate.
 */
package unnamed;

public final class LevelFivePath {

    public static final int[][] points = {
        {0, 50},
        {88, 50},
        {88, 70},
        {30, 70},
        {30, 88},
        {88, 88},
        {88, 100},
        {20, 100},
        {20, 80}
    };
}
