/*
 * Runs one board through the states RUN, PAUSE and OVER, and draws a panel of buttons and result
 * text over it in the last two. The world reports a cleared board and time-outs through the
 * GameState callbacks. A clear only sets a flag, and update acts on it in its next running frame:
 * it deals the producer's next board in an endless mode, or ends a level. A null mProducer marks
 * level play; in an endless mode mKey names where the game is saved, finished or loaded.
 */
package com.my.game.linkup.screen;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.my.game.lib.ScreenBase;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameAttribute;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.match.Producer;
import com.my.game.linkup.world.GameWorld;
import com.my.game.linkup.world.WorldRender;

/**
 * One board in play, for a level or an endless mode, with its pause and result panels. In an
 * endless mode a cleared board is followed by the producer's next one until the time runs out.
 */
public class GameScreen extends ScreenBase implements GameWorld.GameState, ClickListener {
	public static final int RUN = 0;
	public static final int PAUSE = 1;
	public static final int OVER = 2;
	/**
	 * Retry and replay share RETRY_ID, so click handles both alike.
	 */
	public static final int RESUME_ID = 1;
	public static final int RETRY_ID = 2;
	public static final int NEXT_ID = 3;
	public static final int MENU_ID = 4;
	GameMain main;
	public final GameWorld mWorld = new GameWorld();
	public final WorldRender mRender;
	Producer mProducer;
	int mMode;
	String mKey;
	public int state = RUN;
	boolean cleared = false;
	boolean won = false;
	int best = 0;
	Stage mPanel;
	SpriteBatch mBatch = new SpriteBatch();
	public FontButton resume, retry, replay, next, menu;

	public GameScreen(GameMain game) {
		super(game);
		main = game;
		mRender = new WorldRender(game);
		mWorld.SetListen(this);
		mPanel = new Stage(800, 480, true);
		mPanel.setCamera(CameraCenter.getInstance().getCamera480());
		Image window = new Image(Assets.mskSkin.getPatch("window"));
		window.x = 200;
		window.y = 80;
		window.width = 400;
		window.height = 320;
		mPanel.addActor(window);
		resume = button(Assets.gLanguage.getResumeString(), RESUME_ID);
		retry = button(Assets.gLanguage.getRestartString(), RETRY_ID);
		replay = button(Assets.gLanguage.getRestart(), RETRY_ID);
		next = button(Assets.gLanguage.getNextLevel(), NEXT_ID);
		menu = button(Assets.gLanguage.getMenuString(), MENU_ID);
		mPanel.getRoot().visible = false;
	}

	FontButton button(String text, int id) {
		FontButton button = new FontButton(text, Assets.mskSkin).id(id);
		button.width = 110;
		button.height = 50;
		button.y = 100;
		button.setClickListener(this);
		mPanel.addActor(button);
		return button;
	}

	/** Shows the panel with these buttons side by side; an empty list hides it. */
	void panel(FontButton... buttons) {
		// Every button is hidden first and every other actor, such as the window, is shown, so
		// only the listed buttons appear.
		for (Actor actor : mPanel.getActors())
			actor.visible = !(actor instanceof FontButton);
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].visible = true;
			// Centres the row on x 400 with 20 between the 110-wide buttons: for three, x is 215,
			// 345 and 475; for two, 280 and 410.
			buttons[i].x = 400 - buttons.length * 65 + i * 130 + 10;
		}
		mPanel.getRoot().visible = buttons.length > 0;
	}

	public void NewGame(GameAttribute attribute) {
		// A null producer and key are what over, leave, click, update and render test for level
		// play.
		mProducer = null;
		mKey = null;
		mWorld.NewGame(attribute);
		begin();
	}

	public void NewMode(Producer producer, int mode) {
		mProducer = producer;
		mMode = mode;
		mKey = GameMain.MODE_KEYS[mode];
		producer.init();
		mWorld.NewGame(producer.get());
		begin();
	}

	/** Puts back the endless game that was left under this mode's key. */
	public void Goon() {
		mWorld.LoadProgress(mKey);
		begin();
	}

	void begin() {
		// Every start path goes through here, so a new, loaded or dealt board starts running with
		// no pending clear and no panel.
		state = RUN;
		cleared = false;
		mRender.SetWorld(mWorld);
		panel();
		resetInput();
	}

	void resetInput() {
		CameraCenter.getInstance().ClearInput();
		CameraCenter.getInstance().AddInput(mPanel);
		mRender.WordResume();
	}

	void over(boolean win) {
		state = OVER;
		won = win;
		mRender.Pause();
		if (mProducer != null) {
			// An ended endless game is finished under its key here, and leave skips saving once
			// state is OVER, so it is not picked up again.
			mWorld.FinishGame(mKey);
			// SetBest's result decides only whether the high-score tracker fires; best is read
			// again either way for the result panel.
			if (main.SetBest(mMode, mWorld.GetScore()))
				main.mActionResolver.trackerHighScore();
			best = main.getBest(mMode);
		}
		main.mActionResolver.trackerGameOver();
		main.mActionResolver.showCPAd(win);
		main.mActionResolver.uploadScore();
		if (win)
			panel(next, replay, menu);
		else
			panel(retry, menu);
	}

	@Override
	public void GameOver(boolean hightscore) {
		// Only flags the clear; the switch to the next board or to the result is left to update.
		cleared = true;
	}

	@Override
	public void TimeOut(int index) {
		// A time-out after a clear or during a pause is ignored.
		if (state == RUN)
			over(false);
	}

	@Override
	public void GamePause() {
		if (state == RUN) {
			state = PAUSE;
			mRender.Pause();
			panel(resume, retry, menu);
		}
	}

	@Override
	public void GameResume() {
		state = RUN;
		panel();
	}

	@Override
	public void GameExit() {
		leave(true);
	}

	/** Leaves the board; an endless game that goes on is kept for GoonGame. */
	void leave(boolean toMenu) {
		// A paused endless game is saved so it can go on; one that is OVER is not.
		if (mProducer != null && state != OVER)
			mWorld.SaveProgress(mKey);
		if (toMenu)
			main.ShowMain();
		else if (mProducer == null)
			main.ShowLevel();
		else
			main.ShowMode();
	}

	@Override
	public void click(Actor actor, float x, float y) {
		Assets.playSound(Assets.mMenuSound);
		switch (((FontButton) actor).id) {
		case RESUME_ID:
			GameResume();
			break;
		case RETRY_ID:
			if (mProducer == null) {
				main.mLevelScreen.Restart();
			} else {
				// The endless game is finished under its key before StartMode deals a fresh one.
				mWorld.FinishGame(mKey);
				main.StartMode(mMode);
			}
			break;
		case NEXT_ID:
			main.mLevelScreen.BeginNext();
			break;
		case MENU_ID:
			GameExit();
			break;
		}
	}

	@Override
	public void back() {
		// Back pauses a running board; from the pause or result panel it leaves to the level or
		// mode list, not to the main menu.
		if (state == RUN)
			GamePause();
		else
			leave(false);
	}

	@Override
	public void update(float deltaTime) {
		// Only a running board advances; paused or over, the world stands still while the panel
		// still animates.
		if (state == RUN) {
			mRender.update(deltaTime);
			if (cleared) {
				cleared = false;
				if (mProducer != null) {
					mProducer.next();
					mWorld.NewGame(mProducer.get());
					begin();
				} else {
					// Stars are worked out before the level screen is told the level is finished
					// and before the result panel draws them.
					mWorld.mAttribute.GetStar();
					main.mLevelScreen.CurrentFinish();
					over(true);
				}
			}
		}
		mPanel.act(deltaTime);
	}

	@Override
	public void render(float deltaTime) {
		mRender.render(deltaTime);
		// While running only the world is drawn; otherwise the panel, title, two lines of figures
		// and, for a won level, its stars follow.
		if (state == RUN)
			return;
		mPanel.draw();
		BitmapFont font = Assets.mMenuFont;
		GameAttribute attribute = mWorld.mAttribute;
		String title, line1, line2;
		if (state == PAUSE) {
			title = Assets.gLanguage.getPauseString();
			line1 = Assets.gLanguage.getLevelString() + " " + attribute.id;
			line2 = Assets.gLanguage.getScoreString() + " " + attribute.score;
		} else if (mProducer != null) {
			title = Assets.gLanguage.getGameOver();
			line1 = Assets.gLanguage.getCurrentScore() + attribute.score;
			line2 = Assets.gLanguage.getMaxScore() + best;
		} else {
			title = won ? Assets.gLanguage.getSuccess() : Assets.gLanguage.getFail();
			line1 = Assets.gLanguage.getTimeUsed() + attribute.FinishTime();
			line2 = Assets.gLanguage.getMaxCombo() + attribute.current_max_combox;
		}
		mBatch.setProjectionMatrix(CameraCenter.getInstance().getCamera480().combined);
		mBatch.begin();
		font.draw(mBatch, title, 400 - font.getBounds(title).width / 2, 380);
		Assets.mFontSmall.draw(mBatch, line1, 240, 230);
		Assets.mFontSmall.draw(mBatch, line2, 240, 195);
		if (won && state == OVER && mProducer == null) {
			for (int i = 0; i < 3; i++) {
				// Earned stars are drawn full and the rest at a quarter alpha: with two stars,
				// those at x 325 and 380 are full and the one at 435 is dim.
				mBatch.setColor(1, 1, 1, i < attribute.GetStars() ? 1 : 0.25f);
				mBatch.draw(Assets.starsRegion, 325 + i * 55, 255, 40, 40);
			}
			mBatch.setColor(1, 1, 1, 1);
		}
		mBatch.end();
	}

	@Override
	public void show() {
		main.mActionResolver.hideAd();
		main.mActionResolver.trackerBeginGame();
		resetInput();
	}

	@Override
	public void pause() {
		// An app pause pauses a running board the same way the back key does.
		GamePause();
	}
}
