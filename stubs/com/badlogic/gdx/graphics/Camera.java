// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): maps world coordinates (y-up) to the view and screen pixels (y-down) back to the world.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
	public final Vector3 position = new Vector3();
	public float viewportWidth, viewportHeight;
	public final Matrix4 combined = new Matrix4();
	private final Matrix4 inverse = new Matrix4();

	public void update() {
		combined.setToOrtho2D(position.x - viewportWidth / 2, position.y - viewportHeight / 2, viewportWidth, viewportHeight);
		float[] m = combined.val;
		float det = m[0] * m[5] - m[4] * m[1];
		float[] inv = inverse.idt().val;
		inv[0] = m[5] / det;
		inv[4] = -m[4] / det;
		inv[1] = -m[1] / det;
		inv[5] = m[0] / det;
		inv[12] = -(inv[0] * m[12] + inv[4] * m[13]);
		inv[13] = -(inv[1] * m[12] + inv[5] * m[13]);
	}

	public void unproject(Vector3 screenCoords) {
		float w = Gdx.graphics != null ? Gdx.graphics.getWidth() : viewportWidth;
		float h = Gdx.graphics != null ? Gdx.graphics.getHeight() : viewportHeight;
		float nx = 2 * screenCoords.x / w - 1, ny = 2 * (h - screenCoords.y - 1) / h - 1;
		float[] inv = inverse.val;
		screenCoords.set(inv[0] * nx + inv[4] * ny + inv[12], inv[1] * nx + inv[5] * ny + inv[13], screenCoords.z);
	}
}
