package com.my.game.linkup.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.my.game.lib.ScreenBase;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameMain;

/**
 * Shown while the asset manager loads what Assets.init queued, one file a frame; the title and
 * the percentage appear as soon as their own files are in.
 */
public class LoadingScreen extends ScreenBase {
	GameMain main;
	SpriteBatch mBatch = new SpriteBatch();
	boolean done = false;

	public LoadingScreen(GameMain game) {
		super(game);
		main = game;
	}

	@Override
	public void update(float deltaTime) {
		if (!done && Assets.manager.update()) {
			done = true;
			main.Loaded();
		}
	}

	@Override
	public void render(float deltaTime) {
		mBatch.setProjectionMatrix(CameraCenter.getInstance().getCamera480().combined);
		mBatch.begin();
		if (Assets.loadTitle())
			mBatch.draw(Assets.mTitleRegion, 400 - Assets.mTitleRegion.getRegionWidth() / 2, 280);
		if (Assets.loadLoadFont()) {
			String text = Assets.gLanguage.getWaitString() + " " + (int) (Assets.manager.getProgress() * 100) + "%";
			Assets.mGameScreenFontzh.draw(mBatch, text, 400 - Assets.mGameScreenFontzh.getBounds(text).width / 2, 200);
		}
		mBatch.end();
	}

	@Override
	public void show() {
		CameraCenter.getInstance().ClearInput();
	}

	@Override
	public void pause() {
	}
}
