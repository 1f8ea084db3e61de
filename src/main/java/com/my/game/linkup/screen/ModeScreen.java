/*
 * Lays six icon-and-button pairs on one stage in a grid of three columns and two rows. A click is
 * sent by button id to the level list, an endless mode or showZuma; the unlabelled back button and
 * the back key both return to the main menu.
 */
package com.my.game.linkup.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.my.game.lib.ScreenBase;
import com.my.game.lib.menu.BackgroundActor;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameMain;

/**
 * The mode list: the levels, the four endless modes and Speed Zuma, each an icon over its
 * button, in two rows of three.
 */
public class ModeScreen extends ScreenBase implements ClickListener {
	public static final int LEVEL_ID = 0;
	public static final int ZUMA_ID = 5;
	GameMain main;
	Stage mStage;
	BackgroundActor backgroundActor = new BackgroundActor();
	public FontButton[] mButtons = new FontButton[6];

	public ModeScreen(GameMain game) {
		super(game);
		main = game;
		mStage = new Stage(800, 480, true);
		mStage.setCamera(CameraCenter.getInstance().getCamera480());
		String[] texts = { Assets.gLanguage.getSelectLevelString(), Assets.gLanguage.getClassicsModeString(),
				Assets.gLanguage.getChallengeModeString(), Assets.gLanguage.getFlashModeString(),
				Assets.gLanguage.getUltimateModeString(), Assets.gLanguage.getZumaString() };
		TextureRegion[] icons = { Assets.starfishRegion, Assets.scoreloopRegion, Assets.timeRegion,
				Assets.flashRegion, Assets.ultimateRegion, Assets.zumaRegion };
		// ids 1 to 4 are the endless modes 0 to 3 of GameMain.StartMode.
		for (int i = 0; i < 6; i++) {
			// Columns centre on x 160, 400 and 640, and button rows sit at y 290 and 90, so a tap
			// at (400, 315) hits id 1, which starts endless mode 0.
			float cx = 160 + (i % 3) * 240;
			float y = i < 3 ? 290 : 90;
			Image icon = new Image(icons[i]);
			icon.width = icon.height = 96;
			icon.x = cx - 48;
			icon.y = y + 60;
			// Icons take no touches; only the buttons react.
			icon.touchable = false;
			mButtons[i] = new FontButton(texts[i], Assets.mskSkin).id(i);
			mButtons[i].width = 200;
			mButtons[i].height = 50;
			mButtons[i].x = cx - 100;
			mButtons[i].y = y;
			mButtons[i].setClickListener(this);
			mStage.addActor(icon);
			mStage.addActor(mButtons[i]);
		}
		Button backButton = new Button(Assets.back2Region);
		backButton.x = 16;
		backButton.y = 16;
		backButton.setClickListener(this);
		mStage.addActor(backButton);
		// Added last, so the background actor draws after every button and icon.
		mStage.addActor(backgroundActor);
	}

	@Override
	public void click(Actor actor, float x, float y) {
		Assets.playSound(Assets.mMenuSound);
		// The back button is the only actor here that is not a FontButton.
		if (!(actor instanceof FontButton)) {
			back();
		} else if (((FontButton) actor).id == LEVEL_ID) {
			main.ShowLevel();
		} else if (((FontButton) actor).id == ZUMA_ID) {
			main.mActionResolver.showZuma();
		} else {
			main.StartMode(((FontButton) actor).id - 1);
		}
	}

	@Override
	public void back() {
		main.ShowMain();
	}

	@Override
	public void show() {
		// reaction runs on each showing, before input is cleared and handed to this stage.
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
