package com.my.game.linkup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.my.game.lib.ActionResolver;
import com.my.game.lib.GameBase;
import com.my.game.lib.ScreenBase;
import com.my.game.linkup.Level.LevelScreen;
import com.my.game.linkup.match.ChallengeProducer;
import com.my.game.linkup.match.FadeProducer;
import com.my.game.linkup.match.MatchProducer;
import com.my.game.linkup.match.Producer;
import com.my.game.linkup.match.UltimateProducer;
import com.my.game.linkup.menu.MainScreen;
import com.my.game.linkup.screen.GameScreen;
import com.my.game.linkup.screen.LoadingScreen;
import com.my.game.linkup.screen.ModeScreen;
import com.my.game.linkup.screen.OptionScreen;

/**
 * The game that DesktopGame and LinkUpAndroidActivity start: it loads the assets, holds the
 * screens and switches between them.
 */
public class GameMain extends GameBase {
	public static boolean SHOW_AD_BUTN = false;
	/** Save keys of the four endless modes, in the order of getMaxScore, 2, 3 and Ultimate. */
	public static final String[] MODE_KEYS = { "match", "challenge", "fade", "ultimate" };
	public ActionResolver mActionResolver;
	public boolean show_comment = true;
	boolean desktop;
	SpriteBatch mBatch;
	MainScreen mMainScreen;
	ModeScreen mModeScreen;
	OptionScreen mOptionScreen;
	public LevelScreen mLevelScreen;
	GameScreen mGameScreen;

	public GameMain(boolean closead, boolean desktop) {
		this.desktop = desktop;
	}

	@Override
	public void create() {
		CameraCenter.getInstance().ClearInput();
		// On Android the activity's onKeyDown calls back(); on the desktop Escape comes as BACK.
		if (desktop) {
			Gdx.input.setInputProcessor(new InputMultiplexer(new InputAdapter() {
				@Override
				public boolean keyDown(int keycode) {
					if (keycode == Keys.BACK) {
						back();
						return true;
					}
					return false;
				}
			}, CameraCenter.getInstance().getInput()));
		} else {
			Gdx.input.setInputProcessor(CameraCenter.getInstance().getInput());
		}
		show_comment = Gdx.app.getPreferences("data").getBoolean("show_comment", true);
		mBatch = new SpriteBatch();
		Assets.init();
		setScreen(new LoadingScreen(this));
	}

	/** The loading screen calls this once the manager has loaded every queued file. */
	public void Loaded() {
		Assets.load(0, 0);
		mMainScreen = new MainScreen(this);
		mModeScreen = new ModeScreen(this);
		mOptionScreen = new OptionScreen(this);
		mLevelScreen = new LevelScreen(this);
		mGameScreen = new GameScreen(this);
		setScreen(mMainScreen);
	}

	@Override
	public void render() {
		if (Assets.mBackgroundRegion != null) {
			mBatch.setProjectionMatrix(CameraCenter.getInstance().getCamera480().combined);
			mBatch.begin();
			mBatch.draw(Assets.mBackgroundRegion, 0, 0, 800, 480);
			mBatch.end();
		}
		super.render();
	}

	public void ShowMain() {
		setScreen(mMainScreen);
	}

	public void ShowMode() {
		setScreen(mModeScreen);
	}

	public void ShowOption() {
		setScreen(mOptionScreen);
	}

	public void ShowLevel() {
		setScreen(mLevelScreen);
	}

	public void CreateGame(GameAttribute attribute) {
		mGameScreen.NewGame(attribute);
		setScreen(mGameScreen);
	}

	/**
	 * Starts endless mode 0 to 3. A game of that mode that was left unfinished is offered
	 * through the resolver, which answers with GoonGame.
	 */
	public void StartMode(int mode) {
		Producer[] producers = { new MatchProducer(), new ChallengeProducer(), new FadeProducer(),
				new UltimateProducer() };
		mGameScreen.NewMode(producers[mode], mode);
		setScreen(mGameScreen);
		if (mGameScreen.mWorld.LoadNotFinish(MODE_KEYS[mode])) {
			mActionResolver.newGame(mGameScreen);
		}
	}

	public void GoonGame(ScreenBase screen) {
		((GameScreen) screen).Goon();
	}

	public void ClearGame() {
		mLevelScreen.ClearGame();
	}

	public int getMaxScore() {
		return getBest(0);
	}

	public int getMaxScore2() {
		return getBest(1);
	}

	public int getMaxScore3() {
		return getBest(2);
	}

	public int getUltimateMaxScore() {
		return getBest(3);
	}

	public int getBest(int mode) {
		return Gdx.app.getPreferences("game-linkup-preferences").getInteger(MODE_KEYS[mode] + "-max", 0);
	}

	/** Keeps score as the best of endless mode 0 to 3 when it beats it; returns true then. */
	public boolean SetBest(int mode, int score) {
		if (score <= getBest(mode))
			return false;
		Preferences prefs = Gdx.app.getPreferences("game-linkup-preferences");
		prefs.putInteger(MODE_KEYS[mode] + "-max", score);
		prefs.flush();
		return true;
	}

	public void dontShowComment() {
		show_comment = false;
		Preferences prefs = Gdx.app.getPreferences("data");
		prefs.putBoolean("show_comment", false);
		prefs.flush();
	}

	public boolean isMain() {
		return mMainScreen != null && getScreen() == mMainScreen;
	}

	public void back() {
		if (getScreen() == mLevelScreen)
			ShowMode();
		else if (getScreen() != null)
			getScreen().back();
	}
}
