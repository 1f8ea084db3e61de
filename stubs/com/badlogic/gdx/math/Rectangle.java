// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): an axis-aligned rectangle (x,y = bottom-left).
package com.badlogic.gdx.math;

public class Rectangle {
	public float x, y, width, height;

	public Rectangle() {
	}

	public Rectangle(float x, float y, float width, float height) {
		set(x, y, width, height);
	}

	public void set(Rectangle r) {
		set(r.x, r.y, r.width, r.height);
	}

	public void set(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public boolean contains(float x, float y) {
		return this.x <= x && x <= this.x + width && this.y <= y && y <= this.y + height;
	}

}
