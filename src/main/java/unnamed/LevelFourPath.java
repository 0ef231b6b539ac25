/*
 * Holds 12 {x, y} points from (0, 20) to (0, 60); each step changes only one coordinate.
 */
package unnamed;

public final class LevelFourPath {

    public static final int[][] points = {
        {0, 20},
        {20, 20},
        {20, 40},
        {40, 40},
        {40, 60},
        {60, 60},
        {60, 80},
        {40, 80},
        {40, 100},
        {20, 100},
        {20, 60},
        {0, 60}
    };
}
