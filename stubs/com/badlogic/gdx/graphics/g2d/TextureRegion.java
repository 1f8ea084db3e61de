// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): a rectangle of a texture, x/y measured from the image's top-left.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	Texture texture;
	int regionX, regionY, regionWidth, regionHeight;

	public TextureRegion() {
	}

	public TextureRegion(Texture texture) {
		setRegion(texture);
	}

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		setRegion(texture, x, y, width, height);
	}

	public TextureRegion(TextureRegion region, int x, int y, int width, int height) {
		setRegion(region, x, y, width, height);
	}

	public void setRegion(Texture texture) {
		setRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}

	public void setRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		setRegion(x, y, width, height);
	}

	/**
	 * Only the pixel rectangle is stored here; libGDX's TextureRegion also works out the region's
	 * u/v texture coordinates from it, which this stub never does.
	 */
	public void setRegion(int x, int y, int width, int height) {
		regionX = x;
		regionY = y;
		regionWidth = width;
		regionHeight = height;
	}

	public void setRegion(TextureRegion region) {
		setRegion(region.texture, region.regionX, region.regionY, region.regionWidth, region.regionHeight);
	}

	public void setRegion(TextureRegion region, int x, int y, int width, int height) {
		setRegion(region.texture, region.regionX + x, region.regionY + y, width, height);
	}

	public Texture getTexture() {
		return texture;
	}

	public int getRegionWidth() {
		return regionWidth;
	}

	public int getRegionHeight() {
		return regionHeight;
	}

}
