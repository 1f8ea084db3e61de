/*
 * Runs the game's desktop start and drives it with taps, drags, back keys and timed frames, then
 * checks screens, board arrays, world attributes, saved preferences and drawn pixels. Saved
 * preferences are deleted before each test, so each one starts with nothing unlocked. run can be
 * called again mid-test to restart while keeping what was saved. Board helpers write into the
 * arrays GetMaps returns, and UpdateStage makes the render follow.
 */
package com.my.game.linkup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.my.game.linkup.Level.LevelScreen;
import com.my.game.linkup.lib.GameLib;
import com.my.game.linkup.menu.MainScreen;
import com.my.game.linkup.screen.GameScreen;
import com.my.game.linkup.screen.ModeScreen;
import com.my.game.linkup.screen.OptionScreen;
import com.my.game.linkup.world.GameWorld;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/**
 * The desktop jobs, played through DesktopGame's start in the headless engine: taps at the
 * places a player taps (stage coordinates, y up), the back key, and frames of the game loop.
 */
public class DesktopGameTest {
	LwjglApplication app;
	GameMain game;

	@Before
	public void start() {
		// The desktop backend keeps preferences in .prefs under the user's home; listFiles gives
		// null when that folder is absent, which the loop allows.
		File[] saved = new File(System.getProperty("user.home"), ".prefs").listFiles();
		for (int i = 0; saved != null && i < saved.length; i++)
			saved[i].delete();
		run();
	}

	/** Starts the program the way DesktopGame.main does and waits for the menu to fly in. */
	void run() {
		DesktopGame.main(new String[0]);
		app = (LwjglApplication) Gdx.app;
		game = DesktopGame.aGameMain;
		// One frame first, then up to 300 more (five seconds at 60 a second) until the main menu
		// is up.
		frames(1, 1 / 60f);
		for (int i = 0; i < 300 && !game.isMain(); i++)
			frames(1, 1 / 60f);
		frames(100, 1 / 60f);
	}

	void frames(int count, float delta) {
		for (int i = 0; i < count; i++)
			app.frame(delta);
	}

	void tap(float x, float y) {
		// Screen y runs down from the top of the 480-high window, so stage y 315 becomes 165.
		app.touchDown((int) x, 480 - (int) y);
		app.touchUp((int) x, 480 - (int) y);
		// Half a second of frames lets a screen change or a button's action finish.
		frames(30, 1 / 60f);
	}

	/** The back key; the wait lets the menu's buttons fly in when it lands there. */
	void back() {
		app.keyDown(Keys.BACK);
		frames(90, 1 / 60f);
	}

	void tile(Point p) {
		Rectangle r = GameWorld.GetWorldPosCenter(p.x, p.y);
		tap(r.x, r.y);
	}

	int[][] map() {
		return game.mGameScreen.mWorld.GetMaps();
	}

	int tiles() {
		int n = 0;
		for (int[] row : map())
			for (int v : row)
				n += v != 0 ? 1 : 0;
		return n;
	}

	/** Taps a pair that the rules join, as a player who found it would. */
	void tapPair() {
		ArrayList<Point> path = new ArrayList<Point>();
		Point begin = new Point(), end = new Point();
		// The assert fails the test if CheckMaps finds no joinable pair to put in begin and end.
		assertTrue(GameLib.CheckMaps(map(), path, begin, end));
		tile(begin);
		tile(end);
	}

	void startLevel(float x, float y) {
		// (400, 290) on the main menu opens the mode list, and (160, 315) its level button; the
		// last wait covers the tiles' entry.
		tap(400, 290);
		tap(160, 315);
		tap(x, y);
		frames(60, 1 / 60f);
	}

	GameScreen board() {
		return game.mGameScreen;
	}

	/** Empties the board's map in place, to lay out tiles for a case. */
	int[][] emptyBoard() {
		for (int[] row : map())
			java.util.Arrays.fill(row, 0);
		return map();
	}

	/** Leaves only the pair (1,1)-(1,2) of value 5 on the board. */
	void lastPair() {
		int[][] map = emptyBoard();
		map[1][1] = map[1][2] = 5;
		// numer counts cleared tiles (one joined pair leaves it at 2 in the pairs test), so the
		// inner cell count minus 2 makes the board expect only this pair.
		board().mWorld.numer = (map.length - 2) * (map[0].length - 2) - 2;
		board().mRender.UpdateStage(map);
		frames(60, 1 / 60f);
	}

	@Test
	public void startLoadsEverythingAndShowsTheMenu() {
		assertTrue(game.isMain());
		assertEquals(1f, Assets.manager.getProgress(), 0);
		assertTrue(Assets.mskSkin != null && Assets.mTitleRegion != null && Assets.GetIcon(36) != null);
		int title = app.getFrame().getRGB(400, 80);
		// A middle pixel differs from the left-edge pixel of the same row.
		assertNotEquals(app.getFrame().getRGB(5, 80), title);
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		// Main menu buttons sit at x 400, y 290, 210, 130 and 50, in stage coordinates.
		tap(400, 290);
		assertTrue(game.getScreen() instanceof ModeScreen);
		back();
		tap(400, 210);
		assertTrue(game.getScreen() instanceof OptionScreen);
		back();
		tap(400, 130);
		tap(400, 50);
		assertTrue(game.isMain());
	}

	@Test
	public void modeScreenStartsEachMode() {
		tap(400, 290);
		// Mode list rows centre on y 315 and 115, and columns on x 160, 400 and 640; the top
		// middle button is endless mode 0.
		tap(400, 315);
		assertEquals(10, board().mWorld.mAttribute.column);
		assertEquals(65, board().mWorld.mAttribute.all_time);
		back();
		back();
		tap(640, 315);
		assertEquals(100, board().mWorld.mAttribute.all_time);
		back();
		back();
		tap(160, 115);
		assertTrue(board().mWorld.mAttribute.open_flicker);
		back();
		back();
		tap(400, 115);
		assertEquals(12, board().mWorld.mAttribute.column);
		back();
		back();
		tap(640, 115);
		assertTrue(game.getScreen() instanceof ModeScreen);
		tap(160, 315);
		assertTrue(game.getScreen() instanceof LevelScreen);
		back();
		back();
		assertTrue(game.isMain());
	}

	@Test
	public void levelListPagesAndOnlyUnlockedLevelsStart() {
		tap(400, 290);
		tap(160, 315);
		// Level 2's cell does nothing before level 1 is won.
		tap(308, 384);
		assertTrue(game.getScreen() instanceof LevelScreen);
		app.touchDown(600, 180);
		// A leftward drag in 20-pixel steps, one frame each, turns to the next page.
		for (int x = 580; x >= 200; x -= 20) {
			app.touchDragged(x, 180);
			frames(1, 1 / 60f);
		}
		app.touchUp(200, 180);
		frames(60, 1 / 60f);
		// The mask & 0xff00 keeps the green byte: it is above 0x80 at one point and zero at the
		// other after the page turn.
		assertTrue((app.getFrame().getRGB(352, 448) & 0xff00) > 0x8000);
		assertEquals(0, app.getFrame().getRGB(304, 448) & 0xff00);
		tap(124, 384);
		assertTrue(game.getScreen() instanceof LevelScreen);
		app.touchDown(200, 180);
		app.touchDragged(400, 180);
		app.touchDragged(600, 180);
		app.touchUp(600, 180);
		frames(60, 1 / 60f);
		tap(124, 384);
		assertEquals(1, board().mWorld.mAttribute.id);
		back();
		back();
		tap(92, 48);
		assertTrue(game.getScreen() instanceof ModeScreen);
	}

	@Test
	public void pairsJoinOrStayAndADeadBoardReshuffles() {
		startLevel(124, 384);
		assertEquals(16, tiles());
		tapPair();
		assertEquals(14, tiles());
		assertEquals(2, board().mWorld.numer);
		Point a = null, b = null;
		// Picks the first tile and the first later tile of another value in the 4×4 inner area;
		// tapping the two leaves 14 tiles.
		for (int i = 1; i <= 4 && b == null; i++)
			for (int j = 1; j <= 4; j++)
				if (map()[i][j] == 0)
					continue;
				else if (a == null)
					a = new Point(i, j);
				else if (b == null && map()[i][j] != map()[a.x][a.y])
					b = new Point(i, j);
		tile(a);
		tile(b);
		assertEquals(14, tiles());
		Rectangle r = GameWorld.GetWorldPosCenter(4, 4);
		Point touched = board().mWorld.GetWorldTouchPoint(new Vector3().set(r.x, r.y, 0));
		assertEquals("4,4", touched.x + "," + touched.y);
		// A point r.width to the right of cell (4, 4)'s centre is off the playable cells and reads
		// as -1,-1.
		touched = board().mWorld.GetWorldTouchPoint(new Vector3().set(r.x + r.width, r.y, 0));
		assertEquals("-1,-1", touched.x + "," + touched.y);
		int[][] map = emptyBoard();
		// A 2×2 checker of two values laid out as a dead board; the asserts expect a joinable
		// board with the same four tiles.
		map[2][2] = map[3][3] = 1;
		map[2][3] = map[3][2] = 2;
		board().mWorld.numer = 12;
		board().mRender.UpdateStage(map);
		assertTrue(GameLib.CheckMaps(map(), new ArrayList<Point>(), new Point(), new Point()));
		assertEquals(4, tiles());
	}

	@Test
	public void toolsCountAndWork() {
		startLevel(124, 384);
		GameAttribute attribute = board().mWorld.mAttribute;
		int bombs = attribute.bomb_times;
		int[][] map = emptyBoard();
		// Per the asserts, joining the 33 pair adds a bomb and joining the 36 pair adds at least 4
		// seconds; the 7s and 8s fill the lower rows.
		map[1][1] = map[1][2] = 33;
		map[2][1] = map[2][2] = 36;
		map[3][1] = map[3][4] = map[4][1] = map[4][4] = 7;
		map[3][2] = map[3][3] = map[4][2] = map[4][3] = 8;
		board().mWorld.numer = 4;
		board().mRender.UpdateStage(map);
		frames(60, 1 / 60f);
		tile(new Point(1, 1));
		tile(new Point(1, 2));
		assertEquals(bombs + 1, attribute.bomb_times);
		frames(8, 1f);
		int time = attribute.time;
		tile(new Point(2, 1));
		tile(new Point(2, 2));
		assertTrue(attribute.time >= time + 4);
		// Toolbar centres are at x 50, y 362, 282, 202 and 48; the asserts tie 362 to
		// refush_times, 202 to find_times and 282 to bombs.
		tap(50, 362);
		assertEquals(0, attribute.refush_times);
		assertEquals(8, tiles());
		tap(50, 202);
		assertEquals(6, tiles());
		assertEquals(0, attribute.find_times);
		tap(50, 202);
		assertEquals(6, tiles());
		tap(50, 282);
		// Two taps leave the bomb unarmed, so the tile tap below removes nothing; one more tap
		// arms it, and the next tile tap clears every tile of that value.
		tap(50, 282);
		Point first = firstTile();
		int value = map()[first.x][first.y];
		tile(first);
		assertEquals(6, tiles());
		int kind = count(value, map());
		tap(50, 282);
		tile(first);
		assertEquals(6 - kind, tiles());
		assertEquals(0, count(value, map()));
		assertEquals(bombs, attribute.bomb_times);
	}

	Point firstTile() {
		for (int i = 1; i < map().length - 1; i++)
			for (int j = 1; j < map()[0].length - 1; j++)
				if (map()[i][j] != 0)
					return new Point(i, j);
		return null;
	}

	static int count(int value, int[][] map) {
		int n = 0;
		for (int[] row : map)
			for (int v : row)
				n += v == value ? 1 : 0;
		return n;
	}

	@Test
	public void timeOutLosesAndOffersRetry() {
		startLevel(124, 384);
		frames(40, 1f);
		assertEquals(GameScreen.OVER, board().state);
		assertTrue(board().retry.visible && board().menu.visible && !board().next.visible);
		// With two buttons, retry spans x 280 to 390 and y 100 to 150, so (335, 125) is its
		// centre.
		tap(335, 125);
		assertEquals(GameScreen.RUN, board().state);
		assertEquals(16, tiles());
	}

	@Test
	public void winningALevelSavesStarsAndUnlocksTheNext() {
		startLevel(124, 384);
		for (int i = 0; i < 8; i++)
			tapPair();
		frames(10, 1 / 60f);
		assertEquals(GameScreen.OVER, board().state);
		assertTrue(board().mWorld.GetStars() >= 1);
		String saved = Gdx.app.getPreferences("game-linkup-preferences").getString("fish-level");
		// fish-level holds the level id and its stars followed by a comma, as in "1 2,".
		assertEquals("1 " + board().mWorld.GetStars() + ",", saved);
		// With three buttons, the first one, next, centres on x 270.
		tap(270, 125);
		assertEquals(2, board().mWorld.mAttribute.id);
		// Restarting keeps preferences, since start's deletion runs only before each test, so
		// level 2 now opens.
		run();
		startLevel(308, 384);
		assertEquals(2, board().mWorld.mAttribute.id);
	}

	@Test
	public void pauseStopsTheClock() {
		startLevel(124, 384);
		// (50, 48) is the last toolbar item, at y 16, and it pauses the board.
		tap(50, 48);
		assertEquals(GameScreen.PAUSE, board().state);
		int time = board().mWorld.mAttribute.time;
		frames(10, 1f);
		assertEquals(time, board().mWorld.mAttribute.time);
		tap(270, 125);
		assertEquals(GameScreen.RUN, board().state);
		back();
		assertEquals(GameScreen.PAUSE, board().state);
	}

	@Test
	public void endlessModeDealsOnAndKeepsItsBest() {
		tap(400, 290);
		tap(400, 315);
		lastPair();
		tile(new Point(1, 1));
		tile(new Point(1, 2));
		frames(2, 1 / 60f);
		// Clearing the last pair deals the producer's next board, id 2, with 60 tiles.
		assertEquals(2, board().mWorld.mAttribute.id);
		assertEquals(60, tiles());
		int score = board().mWorld.GetScore();
		assertTrue(score > 0);
		// Eighty seconds run the endless clock out; the score then reached becomes getMaxScore,
		// and getMaxScore2 stays 0.
		frames(80, 1f);
		assertEquals(GameScreen.OVER, board().state);
		assertEquals(score, game.getMaxScore());
		assertEquals(0, game.getMaxScore2());
		tap(465, 125);
		frames(60, 1 / 60f);
		tap(400, 290);
		tap(160, 115);
		frames(60, 1 / 60f);
		boolean faded = false;
		// Mode 2 turns on open_flicker; within twelve seconds some tile's alpha falls below 0.9.
		for (int i = 0; i < 120 && !faded; i++) {
			frames(1, 0.1f);
			for (Actor actor : board().mRender.mStage.getActors())
				faded |= actor.color.a < 0.9f;
		}
		assertTrue(faded);
	}

	@Test
	public void leftEndlessGameGoesOnButAnEndedOneDoesNot() {
		tap(400, 290);
		tap(400, 315);
		tapPair();
		int score = board().mWorld.GetScore();
		String before = java.util.Arrays.deepToString(map());
		back();
		back();
		assertTrue(game.getScreen() instanceof ModeScreen);
		tap(400, 315);
		// Reopening the mode restores the map, the score and the cleared count.
		assertEquals(before, java.util.Arrays.deepToString(map()));
		assertEquals(score, board().mWorld.GetScore());
		assertEquals(2, board().mWorld.numer);
		frames(80, 1f);
		assertEquals(GameScreen.OVER, board().state);
		// Back on the result panel leaves without saving, since the state is OVER.
		back();
		tap(400, 315);
		assertEquals(60, tiles());
		assertEquals(0, board().mWorld.GetScore());
	}

	@Test
	public void optionsToggleSoundAndResetProgress() {
		Preferences prefs = Gdx.app.getPreferences("game-linkup-preferences");
		// Level 1 is marked as won with 3 stars, then the program restarts to load it.
		prefs.putString("fish-level", "1 3,");
		prefs.flush();
		run();
		tap(400, 210);
		tap(400, 290);
		assertFalse(Assets.bsound);
		tap(400, 290);
		assertTrue(Assets.bsound);
		// Reset at y 190 empties fish-level, so level 2 is locked again.
		tap(400, 190);
		assertEquals("", Gdx.app.getPreferences("game-linkup-preferences").getString("fish-level"));
		back();
		startLevel(308, 384);
		assertTrue(game.getScreen() instanceof LevelScreen);
	}

	@Test
	public void backGoesOneScreenUp() {
		back();
		assertTrue(game.getScreen() instanceof MainScreen);
		tap(400, 290);
		tap(160, 315);
		assertFalse(game.isMain());
		back();
		assertTrue(game.getScreen() instanceof ModeScreen);
		tap(160, 315);
		tap(124, 384);
		back();
		back();
		assertTrue(game.getScreen() instanceof LevelScreen);
		back();
		back();
		assertTrue(game.isMain());
	}
}
