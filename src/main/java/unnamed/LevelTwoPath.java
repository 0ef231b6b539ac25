/*
 * Holds 10 {x, y} points; each next point changes only x or only y.
 */
package unnamed;

public final class LevelTwoPath {

    public static final int[][] points = {
        {0, 100},
        {100, 100},
        {100, 80},
        {10, 80},
        {10, 20},
        {40, 20},
        {40, 50},
        {80, 50},
        {80, 35},
        {100, 35}
    };
}
