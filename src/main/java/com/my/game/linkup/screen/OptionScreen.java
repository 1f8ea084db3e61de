/*
 * Builds a stage with two sound buttons in one slot, a reset button and a back button. A click
 * flips Assets.bsound, asks the resolver to clear the game, or goes back to the main menu.
 */
package com.my.game.linkup.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.my.game.lib.ScreenBase;
import com.my.game.lib.menu.BackgroundActor;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameMain;

/**
 * Options: sound on or off, and Reset Game, which asks through the resolver's clearGame.
 */
public class OptionScreen extends ScreenBase implements ClickListener {
	public static final int SOUND_ON_ID = 1;
	public static final int SOUND_OFF_ID = 2;
	public static final int RESET_ID = 3;
	GameMain main;
	Stage mStage;
	BackgroundActor backgroundActor = new BackgroundActor();
	// The two sound buttons share one place; the one that shows says the current state.
	public FontButton soundOn, soundOff;

	public OptionScreen(GameMain game) {
		super(game);
		main = game;
		mStage = new Stage(800, 480, true);
		mStage.setCamera(CameraCenter.getInstance().getCamera480());
		// Both sound buttons sit at x 300, y 260, and showSound makes exactly one of them visible.
		soundOn = button(Assets.gLanguage.getSoundOnString(), SOUND_ON_ID, 260);
		soundOff = button(Assets.gLanguage.getSoundOffString(), SOUND_OFF_ID, 260);
		button(Assets.gLanguage.getResetString(), RESET_ID, 160);
		Button backButton = new Button(Assets.back2Region);
		backButton.x = 16;
		backButton.y = 16;
		backButton.setClickListener(this);
		mStage.addActor(backButton);
		mStage.addActor(backgroundActor);
	}

	/**
	 * Every option button is 200 by 60 at x 300, which centres it on x 400.
	 */
	FontButton button(String text, int id, float y) {
		FontButton button = new FontButton(text, Assets.mskSkin).id(id);
		button.width = 200;
		button.height = 60;
		button.x = 300;
		button.y = y;
		button.setClickListener(this);
		mStage.addActor(button);
		return button;
	}

	@Override
	public void click(Actor actor, float x, float y) {
		if (!(actor instanceof FontButton)) {
			back();
		} else if (((FontButton) actor).id == RESET_ID) {
			main.mActionResolver.clearGame();
		} else {
			// Tapping the visible On button (id 1) sets bsound false, and tapping Off (id 2) sets
			// it true; showSound then swaps which one is visible.
			Assets.bsound = ((FontButton) actor).id == SOUND_OFF_ID;
			showSound();
		}
		// The click sound is asked for only after any change to bsound.
		Assets.playSound(Assets.mMenuSound);
	}

	void showSound() {
		soundOn.visible = Assets.bsound;
		soundOff.visible = !Assets.bsound;
	}

	@Override
	public void back() {
		main.ShowMain();
	}

	@Override
	public void show() {
		// Runs on every showing, so the visible button matches bsound as it stands at that moment.
		showSound();
		backgroundActor.reaction();
		CameraCenter.getInstance().ClearInput();
		CameraCenter.getInstance().AddInput(mStage);
	}

	@Override
	public void update(float deltaTime) {
		mStage.act(deltaTime);
	}

	@Override
	public void render(float deltaTime) {
		mStage.draw();
	}

	@Override
	public void pause() {
	}
}
