/*
 * Drives LinkUpAndroidActivity under Robolectric and checks its menus, dialogs, leaderboard, rate
 * prompt, ads, links and analytics calls. The helpers advance the paused main looper so the game's
 * frames and posted work run, then read the latest dialog, the started intent or the library
 * counters. Each test launches its own activity and waits until the game reports the main menu.
 */
package com.my.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.mediav.ads.sdk.adcore.Mvad;
import com.my.game.linkup.screen.GameScreen;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.umeng.analytics.MobclickAgent;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of LinkUpAndroidActivity, with the game's loop run on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class LinkUpAndroidActivityTest {
	LinkUpAndroidActivity a;

	static void run(long ms) {
		// Advances the looper's clock by ms, running whatever becomes due on the way.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	void launch() {
		a = Robolectric.buildActivity(LinkUpAndroidActivity.class).setup().get();
		// Up to 600 steps of 100 ms, one minute of looper time, before the assert fails.
		for (int i = 0; i < 600 && !a.mGame.isMain(); i++)
			run(100);
		assertTrue(a.mGame.isMain());
	}

	void back() {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(100);
	}

	AlertDialog dialog(int message) {
		// The looper runs first so that a dialog posted to it is showing before the latest one is
		// read.
		shadowOf(getMainLooper()).idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals(a.getString(message), shadowOf(d).getMessage().toString());
		return d;
	}

	static void press(AlertDialog d, int button) {
		d.getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
		assertFalse(d.isShowing());
	}

	Intent started() {
		shadowOf(getMainLooper()).idle();
		// Gives null when nothing was started since the last read.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void launchReachesTheMainMenu() {
		// The close_ad flag in the data preferences is expected to reach closead at launch.
		prefs("data").edit().putBoolean("close_ad", true).commit();
		launch();
		assertTrue(a.closead);
		assertSame(a.gameView, ((LinearLayout) a.findViewById(R.id.gameView)).getChildAt(0));
		assertSame(a.findViewById(R.id.banner_adcontainer), Mvad.lastBanner.container);
		assertTrue(Mvad.lastBanner.shown);
		assertEquals(0, Mvad.lastInterstitial.shows);
		assertSame(a, Gdx.app);
	}

	@Test
	public void backKey() {
		launch();
		back();
		press(dialog(R.string.exit_main), AlertDialog.BUTTON_NEGATIVE);
		back();
		AlertDialog d = dialog(R.string.exit_main);
		// Neither the negative nor the neutral button closes the app from the main menu.
		press(d, AlertDialog.BUTTON_NEUTRAL);
		assertTrue(a.mGame.isMain());
		assertFalse(a.isFinishing());
		a.mGame.ShowMode();
		run(100);
		assertFalse(a.mGame.isMain());
		back();
		assertTrue(a.mGame.isMain());
		// Back from the mode list returns to the main menu with no new dialog.
		assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void dialogs() {
		launch();
		a.mGame.StartMode(0);
		run(100);
		GameScreen s = (GameScreen) a.mGame.getScreen();
		// Each row is cloned so the snapshot keeps the dealt board while GetMaps' arrays change.
		int[][] board = Arrays.stream(s.mWorld.GetMaps()).map(int[]::clone).toArray(int[][]::new);
		// The first back pauses the board, and the second leaves it and saves it.
		back();
		back();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		a.mGame.StartMode(0);
		AlertDialog d = dialog(R.string.new_game);
		// StartMode has already dealt a new board when it asks; the positive button brings the
		// saved one back on the same screen.
		assertFalse(Arrays.deepEquals(board, s.mWorld.GetMaps()));
		press(d, AlertDialog.BUTTON_POSITIVE);
		assertTrue(Arrays.deepEquals(board, s.mWorld.GetMaps()));
		assertSame(s, a.mGame.getScreen());
		a.clearGame();
		press(dialog(R.string.clear_game), AlertDialog.BUTTON_NEGATIVE);
		// Declining keeps the saved game's key, and confirming removes it.
		assertTrue(prefs("game-linkup-preferences").contains("match-map"));
		a.clearGame();
		press(dialog(R.string.clear_game), AlertDialog.BUTTON_POSITIVE);
		assertFalse(prefs("game-linkup-preferences").contains("match-map"));
		a.exitGame();
		press(dialog(R.string.exit), AlertDialog.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
	}

	@Test
	public void gameCenter() {
		launch();
		Preferences p = Gdx.app.getPreferences("game-linkup-preferences");
		// The value written under fade-max shows up at key 2 of the leaderboard bests.
		p.putInteger("fade-max", 77);
		p.flush();
		ScoreloopManagerSingleton.get().best.clear();
		a.showMyList();
		Intent i = started();
		assertEquals(LeaderboardsScreenActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(0, i.getIntExtra("mode", -1));
		assertEquals("{0=0.0, 1=0.0, 2=77.0, 3=0.0}", ScoreloopManagerSingleton.get().best.toString());
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(a.getString(R.string.score_tip), ShadowToast.getTextOfLatestToast());
	}

	void sixMinutesLater() {
		// Moves the start time back six minutes, 6 × 60000 ms, then asks for the upload that may
		// bring up the prompt.
		a.initTime.set(a.initTime.toMillis(false) - 6 * 60000);
		a.uploadScore();
	}

	@Test
	public void ratePrompt() {
		launch();
		a.uploadScore();
		shadowOf(getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		sixMinutesLater();
		// Negative keeps the prompt for later; neutral opens the store page and switches it off in
		// the data preferences; positive switches it off for this run, and no further prompt
		// follows.
		press(dialog(R.string.comment_info), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(a.mGame.show_comment);
		sixMinutesLater();
		press(dialog(R.string.comment_info), AlertDialog.BUTTON_NEUTRAL);
		assertEquals("market://details?id=com.my.game", started().getDataString());
		assertFalse(a.mGame.show_comment);
		assertFalse(prefs("data").getBoolean("show_comment", true));
		a.mGame.show_comment = true;
		sixMinutesLater();
		AlertDialog d = dialog(R.string.comment_info);
		press(d, AlertDialog.BUTTON_POSITIVE);
		assertFalse(a.mGame.show_comment);
		sixMinutesLater();
		shadowOf(getMainLooper()).idle();
		assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ads() {
		launch();
		a.hideAd();
		shadowOf(getMainLooper()).idle();
		assertFalse(Mvad.lastBanner.shown);
		a.showAd();
		shadowOf(getMainLooper()).idle();
		assertTrue(Mvad.lastBanner.shown);
		Mvad.Interstitial cp = Mvad.lastInterstitial;
		for (int i = 0; i < 5; i++) {
			a.showCPAd(true);
			shadowOf(getMainLooper()).idle();
			// For win calls, shows stays 0 for the first four and is 1 after the fifth.
			assertEquals(i / 4, cp.shows);
		}
		for (int i = 0; i < 6; i++) {
			a.showCPAd(false);
			shadowOf(getMainLooper()).idle();
			// For loss calls, shows stays 1 for five calls and becomes 2 on the sixth.
			assertEquals(1 + i / 5, cp.shows);
		}
	}

	@Test
	public void moreGames() {
		launch();
		a.DownloadGame();
		Intent i = started();
		assertEquals(WebMoreActivity.class.getName(), i.getComponent().getClassName());
		WebMoreActivity w = Robolectric.buildActivity(WebMoreActivity.class, i).setup().get();
		assertEquals("http://more.example/",
				shadowOf((WebView) w.findViewById(R.id.moreView)).getLastLoadedUrl());
	}

	@Test
	public void speedZuma() {
		launch();
		a.showZuma();
		Intent i = started();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://details?id=com.example.game.zuma.revenge.cn", i.getDataString());
		// Robolectric then throws for intents that no activity resolves, and the second showZuma
		// ends with nothing started.
		shadowOf(a.getApplication()).checkActivities(true);
		a.showZuma();
		assertNull(started());
	}

	@Test
	public void analytics() {
		int pauses = MobclickAgent.pauses, resumes = MobclickAgent.resumes;
		ActivityController<LinkUpAndroidActivity> c = Robolectric.buildActivity(LinkUpAndroidActivity.class).setup();
		// setup counts one resume, and pause and resume each add one.
		assertEquals(resumes + 1, MobclickAgent.resumes);
		c.pause();
		assertEquals(pauses + 1, MobclickAgent.pauses);
		c.resume();
		assertEquals(resumes + 2, MobclickAgent.resumes);
	}
}
