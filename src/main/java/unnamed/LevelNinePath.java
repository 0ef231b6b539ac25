/*
 * Holds 18 {x, y} points from (0, 20) to (100, 20); each next point changes only x or only y.
 */
package unnamed;

public final class LevelNinePath {

    public static final int[][] points = {
        {0, 20},
        {40, 20},
        {40, 40},
        {20, 40},
        {20, 60},
        {40, 60},
        {40, 80},
        {10, 80},
        {10, 100},
        {100, 100},
        {100, 80},
        {70, 80},
        {70, 60},
        {90, 60},
        {90, 40},
        {70, 40},
        {70, 20},
        {100, 20}
    };
}
