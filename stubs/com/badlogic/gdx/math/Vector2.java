// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): a 2D point.
package com.badlogic.gdx.math;

public class Vector2 {
	public float x, y;

	public Vector2() {
	}
}
