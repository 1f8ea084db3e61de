// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): the game's lifecycle callbacks.
package com.badlogic.gdx;

public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();

	void dispose();
}
