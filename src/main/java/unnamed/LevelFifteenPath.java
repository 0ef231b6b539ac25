/*
 * Holds 20 {x, y} points within 0 to 100; each next point changes only x or only y, giving
 * horizontal and vertical segments.
 */
package unnamed;

public final class LevelFifteenPath {

    public static final int[][] points = {
        {0, 40},
        {30, 40},
        {30, 15},
        {80, 15},
        {80, 40},
        {100, 40},
        {100, 70},
        {80, 70},
        {80, 50},
        {65, 50},
        {65, 70},
        {45, 70},
        {45, 50},
        {30, 50},
        {30, 70},
        {10, 70},
        {10, 85},
        {50, 85},
        {50, 100},
        {100, 100}
    };
}
