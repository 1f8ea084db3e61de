// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): a column-major 4x4 matrix used for 2D projection and transforms.
package com.badlogic.gdx.math;

public class Matrix4 {
	public final float[] val = new float[16];

	public Matrix4() {
		idt();
	}

	public Matrix4 idt() {
		java.util.Arrays.fill(val, 0);
		val[0] = val[5] = val[10] = val[15] = 1;
		return this;
	}

	public Matrix4 set(Matrix4 m) {
		System.arraycopy(m.val, 0, val, 0, 16);
		return this;
	}

	public Matrix4 cpy() {
		return new Matrix4().set(this);
	}

	public Matrix4 mul(Matrix4 m) {
		float[] r = new float[16];
		for (int c = 0; c < 4; c++)
			for (int row = 0; row < 4; row++) {
				float s = 0;
				for (int k = 0; k < 4; k++) s += val[k * 4 + row] * m.val[c * 4 + k];
				r[c * 4 + row] = s;
			}
		System.arraycopy(r, 0, val, 0, 16);
		return this;
	}

	public Matrix4 translate(float x, float y, float z) {
		Matrix4 t = new Matrix4();
		t.val[12] = x;
		t.val[13] = y;
		t.val[14] = z;
		return mul(t);
	}

	public Matrix4 scale(float sx, float sy, float sz) {
		Matrix4 s = new Matrix4();
		s.val[0] = sx;
		s.val[5] = sy;
		s.val[10] = sz;
		return mul(s);
	}

	public Matrix4 setToOrtho2D(float x, float y, float width, float height) {
		idt();
		val[0] = 2 / width;
		val[5] = 2 / height;
		val[10] = -2;
		val[12] = -(2 * x + width) / width;
		val[13] = -(2 * y + height) / height;
		val[14] = -1;
		return this;
	}
}
