// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): touch state polling and the input processor slot (screen pixels, y-down).
package com.badlogic.gdx;

public interface Input {
	class Keys {
		public static final int BACK = 4;
	}

	int getX();

	int getY();

	boolean isTouched();

	boolean justTouched();

	void setInputProcessor(InputProcessor processor);
}
