// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): a region cut into 3x3 parts whose corners keep their size while the rest stretches.
package com.badlogic.gdx.graphics.g2d;

public class NinePatch {
	private final TextureRegion[] patches = new TextureRegion[9];
	private final int left, right, top, bottom, middleWidth, middleHeight;

	public NinePatch(TextureRegion region) {
		this(region, 0, 0, 0, 0);
	}

	public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
		if (region == null) throw new IllegalArgumentException("region cannot be null.");
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
		middleWidth = region.getRegionWidth() - left - right;
		middleHeight = region.getRegionHeight() - top - bottom;
		int[] xs = { 0, left, left + middleWidth }, ws = { left, middleWidth, right };
		int[] ys = { 0, top, top + middleHeight }, hs = { top, middleHeight, bottom };
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 3; col++)
				if (ws[col] > 0 && hs[row] > 0) patches[row * 3 + col] = new TextureRegion(region, xs[col], ys[row], ws[col], hs[row]);
	}

	public void draw(SpriteBatch batch, float x, float y, float width, float height) {
		float[] xs = { x, x + left, x + width - right }, ws = { left, width - left - right, right };
		float[] ys = { y + height - top, y + bottom, y }, hs = { top, height - top - bottom, bottom };
		for (int i = 0; i < 9; i++)
			if (patches[i] != null && ws[i % 3] > 0 && hs[i / 3] > 0) batch.draw(patches[i], xs[i % 3], ys[i / 3], ws[i % 3], hs[i / 3]);
	}

	public float getTotalWidth() {
		return left + middleWidth + right;
	}

	public float getTotalHeight() {
		return top + middleHeight + bottom;
	}
}
