/*
 * Holds 14 {x, y} points within 0 to 100; each next point changes only x or only y.
 */
package unnamed;

public final class LevelSixPath {

    public static final int[][] points = {
        {10, 15},
        {100, 15},
        {100, 100},
        {10, 100},
        {10, 85},
        {25, 85},
        {25, 55},
        {10, 55},
        {10, 30},
        {90, 30},
        {90, 55},
        {75, 55},
        {75, 85},
        {90, 85}
    };
}
