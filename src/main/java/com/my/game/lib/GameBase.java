/*
 * Forwards the libGDX lifecycle to one current ScreenBase, which may be null. Each frame calls
 * update and then render with the same delta, so a screen draws the state it has just advanced.
 */
package com.my.game.lib;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/**
 * Holds the current screen and hands it the frames and the application's lifecycle.
 */
public abstract class GameBase implements ApplicationListener {
	private ScreenBase screen;

	/**
	 * The old screen is hidden before the new one is shown. Passing null only hides the current
	 * screen, and every callback then does nothing.
	 */
	public void setScreen(ScreenBase next) {
		if (screen != null)
			screen.hide();
		screen = next;
		if (screen != null)
			screen.show();
	}

	public ScreenBase getScreen() {
		return screen;
	}

	@Override
	public void render() {
		if (screen != null) {
			float delta = Gdx.graphics.getDeltaTime();
			screen.update(delta);
			screen.render(delta);
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		if (screen != null)
			screen.pause();
	}

	@Override
	public void resume() {
		if (screen != null)
			screen.resume();
	}

	@Override
	public void dispose() {
	}
}
