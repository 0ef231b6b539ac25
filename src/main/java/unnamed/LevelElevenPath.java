/*
 * Holds 20 {x, y} points within 0 to 100; each next point changes only x or only y, giving
 * horizontal and vertical segments.
 */
package unnamed;

public final class LevelElevenPath {

    public static final int[][] points = {
        {0, 15},
        {15, 15},
        {15, 100},
        {100, 100},
        {100, 15},
        {80, 15},
        {80, 30},
        {70, 30},
        {70, 15},
        {40, 15},
        {40, 30},
        {25, 30},
        {25, 50},
        {90, 50},
        {90, 70},
        {75, 70},
        {75, 90},
        {50, 90},
        {50, 70},
        {25, 70}
    };
}
