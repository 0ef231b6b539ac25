/*
 * Holds 17 {x, y} points from (0, 100) to (10, 20); each next point changes only x or only y,
 * forming axis-aligned segments.
 */
package unnamed;

public final class LevelTwelvePath {

    public static final int[][] points = {
        {0, 100},
        {100, 100},
        {100, 20},
        {20, 20},
        {20, 30},
        {90, 30},
        {90, 40},
        {70, 40},
        {70, 60},
        {90, 60},
        {90, 80},
        {50, 80},
        {50, 50},
        {30, 50},
        {30, 90},
        {10, 90},
        {10, 20}
    };
}
