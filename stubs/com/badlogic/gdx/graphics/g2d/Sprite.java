// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): a region with its own position, size, origin, rotation, scale and colour.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class Sprite extends TextureRegion {
	private float x, y, width, height, originX, originY, rotation, scaleX = 1, scaleY = 1;
	private final Color color = new Color(1, 1, 1, 1);

	public Sprite(TextureRegion region) {
		setRegion(region);
		setSize(region.getRegionWidth(), region.getRegionHeight());
		setOrigin(width / 2, height / 2);
	}

	public Sprite(Sprite sprite) {
		setRegion(sprite);
		x = sprite.x;
		y = sprite.y;
		width = sprite.width;
		height = sprite.height;
		originX = sprite.originX;
		originY = sprite.originY;
		rotation = sprite.rotation;
		scaleX = sprite.scaleX;
		scaleY = sprite.scaleY;
		color.set(sprite.color);
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void translate(float dx, float dy) {
		x += dx;
		y += dy;
	}

	public void setOrigin(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public Color getColor() {
		return color;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void draw(SpriteBatch batch) {
		// Only the alpha of the sprite colour reaches the batch, so its red, green and blue are
		// ignored, unlike libGDX, which tints the quad with the whole colour.
		batch.draw(this, x, y, originX, originY, width, height, scaleX, scaleY, rotation, color.a);
	}
}
