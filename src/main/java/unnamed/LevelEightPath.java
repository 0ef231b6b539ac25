/*
 * Fifteen x, y points in order; neighbouring points share one coordinate, so they form straight
 * segments.
 */
package unnamed;

public final class LevelEightPath
{
	public static final int[][] points = { { 10, 10 }, { 90, 10 },{ 90, 35 },{ 30, 35 }, {30, 60}, {70, 60}, {70, 45},{100,45},{100,80},{50,80},{50,95},{10,95},{10,70},{20,70},{20,85}};
}
