/*
 * Closed loop of thirteen points starting and ending at (10,10); each step keeps x or y, so every
 * segment is axis-aligned.
 */
package unnamed;

public final class LevelSevenPath {
    public static final int[][] points = {
        { 10, 10 },
        { 100, 10 },
        { 100, 30 },
        { 60, 30 },
        { 60, 70 },
        { 100, 70 },
        { 100, 90 },
        { 10, 90 },
        { 10, 70 },
        { 50, 70 },
        { 50, 30 },
        { 10, 30 },
        { 10, 10 }
    };
}
