/*
 * Fourteen axis-aligned waypoints on a 0–100 grid, thirteen segments, loaded for level ten.
 */
package unnamed;

public final class LevelTenPath
{
	public static final int[][] points = { { 20, 15 }, { 50, 15 },{ 50, 30 },{ 100, 30 }, {100, 100}, {10, 100}, {10, 90},{80,90},{80,50},{60,50},{60,75},{10, 75},{10, 40},{40,40}};
}
