/*
 * Holds 16 {x, y} points from (0, 50) to (0, 70); each next point changes only x or only y.
 */
package unnamed;

public final class LevelThirteenPath {

    public static final int[][] points = {
        {0, 50},
        {25, 50},
        {25, 20},
        {50, 20},
        {50, 50},
        {70, 50},
        {70, 20},
        {100, 20},
        {100, 100},
        {70, 100},
        {70, 70},
        {50, 70},
        {50, 100},
        {25, 100},
        {25, 70},
        {0, 70}
    };
}
