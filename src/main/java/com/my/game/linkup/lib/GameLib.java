package com.my.game.linkup.lib;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.my.game.linkup.GameAttribute;
import com.my.game.linkup.Point;
import com.my.game.linkup.world.WorldObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The board rules. map[row][col] keeps an empty ring around the inner cells; the row index grows
 * up the screen and the column index to the right.
 */
public class GameLib {
	public static final int MAX_FACE = 32;
	public static final int BOMB = 33;
	public static final int PROMIT = 34;
	public static final int REFUSH = 35;
	public static final int TIME = 36;
	private static final int LOW = 0, HIGH = 1, APART = 2, TOGETHER = 3;
	public static boolean change_flag = false;
	private static Random mRandom = new Random();

	public static boolean IsBomb(int v) {
		return v == BOMB;
	}

	public static boolean IsPromit(int v) {
		return v == PROMIT;
	}

	public static boolean IsRefush(int v) {
		return v == REFUSH;
	}

	public static boolean IsTime(int v) {
		return v == TIME;
	}

	public static void GenerateGame(int[][] map, int png, GameAttribute attr) {
		int pairs = (map.length - 2) * (map[0].length - 2) / 2;
		int kinds = Math.max(1, Math.min(MAX_FACE, png + attr.single));
		int[] tools = { attr.bomb, attr.find, attr.refush, attr.timetool };
		ArrayList<Integer> values = new ArrayList<Integer>();
		// Tool and time pairs are dealt in turn (bomb, find, refresh, time), a quarter of all pairs at most.
		for (int round = 0, dealt = 1; dealt > 0; round++) {
			dealt = 0;
			for (int t = 0; t < tools.length; t++) {
				if (round < tools[t] && values.size() / 2 < pairs / 4) {
					values.add(BOMB + t);
					values.add(BOMB + t);
					dealt++;
				}
			}
		}
		for (int i = 0, off = mRandom.nextInt(kinds); values.size() < pairs * 2; i++) {
			values.add(1 + (off + i) % kinds);
			values.add(1 + (off + i) % kinds);
		}
		Collections.shuffle(values, mRandom);
		int k = 0;
		for (int i = 1; i < map.length - 1; i++)
			for (int j = 1; j < map[0].length - 1; j++)
				map[i][j] = k < values.size() ? values.get(k++) : 0;
	}

	/**
	 * Joins two equal tiles by at most three straight segments through empty cells (the ring is
	 * empty). The result gets every cell of each segment in order, so a corner cell ends one run
	 * and starts the next (it appears twice), as WorldRender's light effect splits the runs.
	 */
	public static boolean CalculateGame(int[][] map, ArrayList<Point> result, int x1, int y1,
			int x2, int y2, boolean fill) {
		if ((x1 == x2 && y1 == y2) || x1 < 0 || x2 < 0 || map[x1][y1] == 0 || map[x1][y1] != map[x2][y2])
			return false;
		ArrayList<Point> best;
		if (x1 == x2 || y1 == y2) {
			best = Path(map, x1, y1, x2, y2);
		} else {
			best = Path(map, x1, y1, x1, y2, x2, y2);
			if (best == null)
				best = Path(map, x1, y1, x2, y1, x2, y2);
		}
		if (best == null) {
			for (int r = 0; r < map.length; r++)
				if (r != x1 && r != x2 && y1 != y2)
					best = Shorter(best, Path(map, x1, y1, r, y1, r, y2, x2, y2));
			for (int c = 0; c < map[0].length; c++)
				if (c != y1 && c != y2 && x1 != x2)
					best = Shorter(best, Path(map, x1, y1, x1, c, x2, c, x2, y2));
			if (best == null)
				return false;
		}
		if (fill) {
			result.clear();
			result.addAll(best);
		}
		return true;
	}

	private static ArrayList<Point> Shorter(ArrayList<Point> a, ArrayList<Point> b) {
		return b != null && (a == null || b.size() < a.size()) ? b : a;
	}

	// c holds the corners as x,y pairs; null when a cell between the two ends is not empty
	private static ArrayList<Point> Path(int[][] map, int... c) {
		ArrayList<Point> path = new ArrayList<Point>();
		for (int i = 0; i + 3 < c.length; i += 2) {
			int x = c[i], y = c[i + 1];
			path.add(new Point(x, y));
			while (x != c[i + 2] || y != c[i + 3]) {
				x += Integer.signum(c[i + 2] - x);
				y += Integer.signum(c[i + 3] - y);
				path.add(new Point(x, y));
			}
		}
		for (int i = 1; i < path.size() - 1; i++)
			if (map[path.get(i).x][path.get(i).y] != 0)
				return null;
		return path;
	}

	public static boolean CheckMaps(int[][] map, ArrayList<Point> result, Point begin, Point end) {
		result.clear();
		int w = map[0].length, n = map.length * w;
		for (int i = 0; i < n; i++) {
			if (map[i / w][i % w] == 0)
				continue;
			for (int j = i + 1; j < n; j++) {
				if (CalculateGame(map, result, i / w, i % w, j / w, j % w, true)) {
					begin.x = i / w;
					begin.y = i % w;
					end.x = j / w;
					end.y = j % w;
					return true;
				}
			}
		}
		return false;
	}

	public static void ClearAllActor(int[][] map, ArrayList<Point> result, int x, int y) {
		if (x < 0 || y < 0 || map[x][y] == 0)
			return;
		for (int i = 0; i < map.length; i++)
			for (int j = 0; j < map[0].length; j++)
				if (map[i][j] == map[x][y])
					result.add(new Point(i, j));
	}

	/**
	 * Shuffles the tiles among the occupied cells, trying again (up to 20 times) while no pair can
	 * be joined, and moves the live actors along.
	 */
	public static void RefushStageGame(Stage stage, int[][] map) {
		ArrayList<Point> from = new ArrayList<Point>();
		for (int i = 1; i < map.length - 1; i++)
			for (int j = 1; j < map[0].length - 1; j++)
				if (map[i][j] != 0)
					from.add(new Point(i, j));
		int[] v = new int[from.size()];
		for (int k = 0; k < v.length; k++)
			v[k] = map[from.get(k).x][from.get(k).y];
		ArrayList<Point> to = new ArrayList<Point>(from);
		for (int t = 0; t < 20; t++) {
			Collections.shuffle(to, mRandom);
			for (int k = 0; k < v.length; k++)
				map[to.get(k).x][to.get(k).y] = v[k];
			if (CheckMaps(map, new ArrayList<Point>(), new Point(), new Point()))
				break;
		}
		Apply(stage, from, to);
		change_flag = true;
	}

	// Left: every row slides to column 1.
	public static void RefushStageGameLeft(Stage stage, int[][] map, int x, int y) {
		Slide(stage, map, true, LOW);
	}

	// Top: every column slides to the top row, the last inner row.
	public static void RefushStageGameTop(Stage stage, int[][] map, int x, int y) {
		Slide(stage, map, false, HIGH);
	}

	// Right: every row slides to the last inner column.
	public static void RefushStageGameRight(Stage stage, int[][] map, int x, int y) {
		Slide(stage, map, true, HIGH);
	}

	// Bottom: every column slides to row 1.
	public static void RefushStageGameBottom(Stage stage, int[][] map, int x, int y) {
		Slide(stage, map, false, LOW);
	}

	// TB: in each column the upper half of the rows slides up and the lower half down.
	public static void RefushStageGameTB(Stage stage, int[][] map) {
		Slide(stage, map, false, APART);
	}

	// TBC: in each column both halves of the rows slide toward the middle.
	public static void RefushStageGameTBC(Stage stage, int[][] map) {
		Slide(stage, map, false, TOGETHER);
	}

	// LR: in each row the left half slides left and the right half right.
	public static void RefushStageGameLR(Stage stage, int[][] map) {
		Slide(stage, map, true, APART);
	}

	// LRC: in each row both halves slide toward the middle column.
	public static void RefushStageGameLRC(Stage stage, int[][] map) {
		Slide(stage, map, true, TOGETHER);
	}

	// Center: LRC on every row, then TBC on every column.
	public static void RefushStageGameCenter(Stage stage, int[][] map) {
		RefushStageGameLRC(stage, map);
		RefushStageGameTBC(stage, map);
	}

	// Surround: LR on every row, then TB on every column.
	public static void RefushStageGameSurround(Stage stage, int[][] map) {
		RefushStageGameLR(stage, map);
		RefushStageGameTB(stage, map);
	}

	// Packs each row (rows) or column line; halves split at n / 2.
	private static void Slide(Stage stage, int[][] map, boolean rows, int mode) {
		int lines = rows ? map.length - 2 : map[0].length - 2;
		int n = rows ? map[0].length - 2 : map.length - 2, h = n / 2;
		ArrayList<Point> from = new ArrayList<Point>(), to = new ArrayList<Point>();
		for (int i = 1; i <= lines; i++) {
			if (mode == LOW)
				Pack(map, Line(rows, i, 1, n), from, to);
			else if (mode == HIGH)
				Pack(map, Line(rows, i, n, 1), from, to);
			else {
				Pack(map, mode == APART ? Line(rows, i, 1, h) : Line(rows, i, h, 1), from, to);
				Pack(map, mode == APART ? Line(rows, i, n, h + 1) : Line(rows, i, h + 1, n), from, to);
			}
		}
		Apply(stage, from, to);
	}

	private static ArrayList<Point> Line(boolean rows, int i, int a, int b) {
		ArrayList<Point> line = new ArrayList<Point>();
		for (int k = a; Math.min(a, b) > 0; k += Integer.signum(b - a)) {
			line.add(rows ? new Point(i, k) : new Point(k, i));
			if (k == b)
				break;
		}
		return line;
	}

	// Moves the tiles of a line toward its first cell, keeping their order.
	private static void Pack(int[][] map, ArrayList<Point> line, ArrayList<Point> from, ArrayList<Point> to) {
		int k = 0;
		for (Point p : line) {
			if (map[p.x][p.y] == 0)
				continue;
			Point q = line.get(k++);
			if (!q.same(p)) {
				map[q.x][q.y] = map[p.x][p.y];
				map[p.x][p.y] = 0;
				from.add(p);
				to.add(q);
			}
		}
	}

	// The live actor on from[k] goes to to[k]; dead actors leave the grid.
	private static void Apply(Stage stage, ArrayList<Point> from, ArrayList<Point> to) {
		if (!from.isEmpty())
			change_flag = true;
		if (stage == null)
			return;
		WorldObject[] movers = new WorldObject[from.size()];
		for (Actor a : stage.getActors()) {
			if (!(a instanceof WorldObject))
				continue;
			WorldObject o = (WorldObject) a;
			if (!o.IsLife()) {
				o.idx = o.idy = -1;
				continue;
			}
			for (int k = 0; k < movers.length; k++)
				if (from.get(k).x == o.idx && from.get(k).y == o.idy)
					movers[k] = o;
		}
		for (int k = 0; k < movers.length; k++)
			if (movers[k] != null && !from.get(k).same(to.get(k)))
				movers[k].Move(to.get(k).x, to.get(k).y);
	}
}
