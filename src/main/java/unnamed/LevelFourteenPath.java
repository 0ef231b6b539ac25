/*
 * Twenty axis-aligned waypoints on a 0–100 grid, giving nineteen segments for level fourteen.
 */
package unnamed;

public final class LevelFourteenPath
{
	public static final int[][] points = { {0, 100}, { 20, 100 },{ 20, 15 },{ 50, 15 },{ 50, 50 }, {30, 50}, {30, 70},{70,70},{70,30},{90,30},{90,15},{100,15},{100,50},{80,50},{80,70},{100,70},{100,100},{30,100},{30,85},{90,85}};
}
