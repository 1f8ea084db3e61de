/*
 * Tests GameLib on boards drawn as text: link paths of at most two turns, the points ClearAllActor
 * collects, how CombineMap slides tiles and their actors for ten orientations, and the finding and
 * reshuffling of a board with no linkable pair, plus how NewGame deals tiles. board() starts a new
 * game on the shared world and then overwrites it, and tile() makes an actor standing on its cell.
 * GameLib.change_flag is static, so tests clear it before the call they check.
 */
package com.my.game.linkup.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.my.game.linkup.GameAttribute;
import com.my.game.linkup.Point;
import com.my.game.linkup.world.GameWorld;
import com.my.game.linkup.world.WorldObject;

import java.util.ArrayList;

import org.junit.Test;

public class GameLibTest {
	private GameWorld world = new GameWorld();

	// Rows are given top first ('.' empty, '#' a blocking tile); the map's row index grows upward.
	private int[][] board(String... rows) {
		GameAttribute attr = new GameAttribute();
		attr.row = rows.length;
		attr.column = rows[0].length();
		world.NewGame(attr);
		int[][] map = world.GetMaps();
		// Every inner cell is overwritten, so the board is exactly the picture. With 4 text rows,
		// the top row lands in map[4], column j lands in map[x][j+1], and index 0 and the last
		// index stay as the empty outer ring.
		for (int i = 0; i < rows.length; i++)
			for (int j = 0; j < rows[i].length(); j++) {
				char c = rows[i].charAt(j);
				map[rows.length - i][j + 1] = c == '.' ? 0 : c == '#' ? 20 : c - '0';
			}
		return map;
	}

	private String path(int x1, int y1, int x2, int y2) {
		// Gives "none" when there is no link, else the route as space-separated x,y cells from the
		// first tile to the second.
		ArrayList<Point> result = new ArrayList<Point>();
		if (!GameLib.CalculateGame(world.GetMaps(), result, x1, y1, x2, y2, true))
			return "none";
		String s = "";
		for (Point p : result)
			s += p.x + "," + p.y + " ";
		return s.trim();
	}

	@Test
	public void joinsByAtMostTwoTurnsWithEveryCellOfThePath() {
		board("......", "......", "......", "5..5..");
		assertEquals("1,1 1,2 1,3 1,4", path(1, 1, 1, 4));
		board("......", "..6...", "......", "6.....");
		// Every cell of the route is listed and each turn repeats its corner: 1,3 appears twice
		// where the route leaves row 1 for column 3.
		assertEquals("1,1 1,2 1,3 1,3 2,3 3,3", path(1, 1, 3, 3));
		// the ring route below is longer than the one above
		board("......", "......", ".7#7..", "..#...");
		assertEquals("2,2 3,2 3,2 3,3 3,4 3,4 2,4", path(2, 2, 2, 4));
		board("#8##8#", "######", "######", "######");
		// Every inner cell is blocked, so the link runs through the empty outer ring at x = 5.
		assertEquals("4,2 5,2 5,2 5,3 5,4 5,5 5,5 4,5", path(4, 2, 4, 5));

		board("######", "#3..##", "###.##", "###.3#");
		// Two turns, at 3,4 and at 1,4, are the most that still link.
		assertEquals("3,2 3,3 3,4 3,4 2,4 1,4 1,4 1,5", path(3, 2, 1, 5));

		// three turns (through the ring below), a wall, unequal faces, one cell twice
		board("######", "######", "#2.#2#", "##...#");
		assertEquals("none", path(2, 2, 2, 5));
		board("######", "######", "#4#4##", "######");
		assertEquals("none", path(2, 2, 2, 4));
		board("......", "......", "......", "56....");
		assertEquals("none", path(1, 1, 1, 2));
		assertEquals("none", path(1, 1, 1, 1));

		ArrayList<Point> bomb = new ArrayList<Point>();
		board("1....1", "......", "..1...", "....21");
		// The board holds four 1 tiles, counting the one at 4,1 itself, and ClearAllActor collects
		// four points.
		GameLib.ClearAllActor(world.GetMaps(), bomb, 4, 1);
		assertEquals(4, bomb.size());
	}

	private static final String[] START = { ".1...2", "..3...", "4...5.", "...6.." };
	/**
	 * The grid CombineMap must leave from START for orientations 1 to 10 in order: 1 packs rows
	 * left, 2 packs columns up, 3 packs rows right and 4 packs columns down.
	 */
	private static final String[][] LAYOUT = {
			{ "12....", "3.....", "45....", "6....." },
			{ "413652", "......", "......", "......" },
			{ "....12", ".....3", "....45", ".....6" },
			{ "......", "......", "......", "413652" },
			{ ".13..2", "......", "......", "4..65." },
			{ "......", ".13..2", "4..65.", "......" },
			{ "1....2", "3.....", "4....5", ".....6" },
			{ "..12..", "..3...", "..45..", "...6.." },
			{ "..1...", "..32..", "..45..", "...6.." },
			{ "1....2", "3.....", ".....5", "4....6" } };

	@Test
	public void eachLayoutSlidesTilesAndActorsAsNamed() {
		for (int o = 1; o <= 10; o++) {
			int[][] map = board(START);
			Stage stage = new Stage(800, 480, true);
			for (int x = 1; x <= 4; x++)
				for (int y = 1; y <= 6; y++)
					if (map[x][y] != 0)
						stage.addActor(tile(map[x][y], x, y));
			// A hidden tile, which CombineMap must mark with idx -1 rather than move.
			WorldObject dead = tile(7, 1, 1);
			dead.Hide();
			stage.addActor(dead);
			world.mAttribute.orientation = o;
			GameLib.change_flag = false;
			world.CombineMap(stage);
			int[][] want = board(LAYOUT[o - 1]);
			for (int x = 0; x < map.length; x++)
				for (int y = 0; y < map[0].length; y++)
					assertEquals("layout " + o + " cell " + x + "," + y, want[x][y], map[x][y]);
			assertTrue(GameLib.change_flag);
			assertEquals(-1, dead.idx);
			stage.act(1f);
			// Indexing map by idx means the hidden tile, now at -1, can no longer be on the stage;
			// each other actor must hold its cell's value and, after one second of acting, stand
			// at that cell's world position.
			for (Actor a : stage.getActors()) {
				WorldObject w = (WorldObject) a;
				assertEquals("layout " + o + " tile " + w.value, w.value, map[w.idx][w.idy]);
				assertEquals(GameWorld.GetWorldPos(w.idx, w.idy).x, w.x, 0.01f);
				assertEquals(GameWorld.GetWorldPos(w.idx, w.idy).y, w.y, 0.01f);
			}
		}
	}

	private WorldObject tile(int v, int x, int y) {
		WorldObject w = new WorldObject(null);
		w.value = v;
		w.idx = x;
		w.idy = y;
		w.xx = w.x = GameWorld.GetWorldPos(x, y).x;
		w.yy = w.y = GameWorld.GetWorldPos(x, y).y;
		return w;
	}

	@Test
	public void deadlockedBoardIsFoundAndReshuffled() {
		for (int t = 0; t < 8; t++)
			reshuffleDeadlock();
	}

	private void reshuffleDeadlock() {
		// Each pair lies on a diagonal of the 2 by 2 block. A route from the 1 at 3,3 leaves up or
		// right, and a route into the 1 at 2,2 arrives from below or the left. Within two turns it
		// must cross 3,2 or 2,3, and both hold a 2; the 2s are blocked the same way.
		int[][] map = board("......", ".21...", ".12...", "......");
		ArrayList<Point> result = new ArrayList<Point>();
		Point begin = new Point(), end = new Point();
		assertFalse(GameLib.CheckMaps(map, result, begin, end));
		assertTrue(result.isEmpty());
		Stage stage = new Stage(800, 480, true);
		for (int x = 2; x <= 3; x++)
			for (int y = 2; y <= 3; y++)
				stage.addActor(tile(map[x][y], x, y));
		GameLib.change_flag = false;
		GameLib.RefushStageGame(stage, map);
		world.CombineMap(stage);
		assertTrue(GameLib.change_flag);
		assertTrue(GameLib.CheckMaps(map, result, begin, end));
		assertEquals(map[begin.x][begin.y], map[end.x][end.y]);
		assertTrue(result.get(0).same(begin) && result.get(result.size() - 1).same(end));
		int ones = 0;
		for (Actor a : stage.getActors()) {
			WorldObject w = (WorldObject) a;
			assertEquals(w.value, map[w.idx][w.idy]);
			assertTrue(w.idx >= 2 && w.idx <= 3 && w.idy >= 2 && w.idy <= 3);
			ones += w.value == 1 ? 1 : 0;
		}
		assertEquals(2, ones);
	}

	@Test
	public void generateDealsPairsIntoEveryInnerCell() {
		// Each entry gives row, column and single. Values above 36 would overflow count, and tools
		// are the values above 32; a 7 by 12 board, for one, allows at most 84 / 2 / 4 = 10 pairs
		// of them.
		int[][] sizes = { { 4, 4, 0 }, { 6, 10, 6 }, { 7, 12, 30 }, { 5, 6, 3 } };
		for (int[] s : sizes) {
			GameAttribute attr = new GameAttribute();
			attr.row = s[0];
			attr.column = s[1];
			attr.single = s[2];
			world.NewGame(attr);
			int[][] map = world.GetMaps();
			int[] count = new int[37];
			for (int x = 0; x < map.length; x++)
				for (int y = 0; y < map[0].length; y++) {
					boolean ring = x == 0 || y == 0 || x == map.length - 1 || y == map[0].length - 1;
					assertEquals(ring, map[x][y] == 0);
					count[map[x][y]]++;
				}
			int tools = 0;
			for (int v = 1; v <= 36; v++) {
				assertEquals(0, count[v] % 2);
				tools += v > 32 ? count[v] : 0;
			}
			assertTrue(tools > 0 && tools / 2 <= s[0] * s[1] / 2 / 4);
		}
	}
}
