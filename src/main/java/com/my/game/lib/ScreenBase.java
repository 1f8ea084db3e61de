package com.my.game.lib;

/**
 * One screen of a GameBase: the game calls update then render each frame, and show/hide when it
 * switches screens.
 */
public abstract class ScreenBase {
	public ScreenBase(GameBase game) {
	}

	public abstract void render(float deltaTime);

	public abstract void update(float deltaTime);

	public abstract void show();

	public abstract void pause();

	public void hide() {
	}

	/** One screen up: what the back key does on this screen. */
	public void back() {
	}

	public void resume() {
	}
}
