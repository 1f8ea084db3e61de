// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): a 2D camera centred on its viewport at start.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera {
	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		position.set(viewportWidth / 2, viewportHeight / 2, 0);
		update();
	}
}
