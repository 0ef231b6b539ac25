/*
 * Holds 16 {x, y} points from (0, 20) to (0, 100); each next point changes only x or only y.
 */
package unnamed;

public final class LevelThreePath {

    public static final int[][] points = {
        {0, 20},
        {20, 20},
        {20, 50},
        {40, 50},
        {40, 25},
        {60, 25},
        {60, 50},
        {80, 50},
        {80, 20},
        {100, 20},
        {100, 100},
        {60, 100},
        {60, 75},
        {40, 75},
        {40, 100},
        {0, 100}
    };
}
