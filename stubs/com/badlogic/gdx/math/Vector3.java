// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): a 3D point (z unused by the 2D game).
package com.badlogic.gdx.math;

public class Vector3 {
	public float x, y, z;

	public Vector3() {
	}

	public Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
}
