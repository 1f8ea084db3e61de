// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): frame time and view size.
package com.badlogic.gdx;

public interface Graphics {
	float getDeltaTime();

	int getWidth();

	int getHeight();
}
