// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): draws regions through Java2D onto the running application's frame image, mapping world units with projection x transform.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.StandInApplication;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.math.Matrix4;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;

public class SpriteBatch {
	private final Matrix4 projection = new Matrix4(), transform = new Matrix4();
	private final Color color = new Color(1, 1, 1, 1);
	private Graphics2D g;
	private int width, height;
	private boolean drawing;

	public SpriteBatch() {
		this(1000);
	}

	/**
	 * size is ignored; there is no vertex buffer, since each draw paints straight onto the frame
	 * image.
	 */
	public SpriteBatch(int size) {
		projection.setToOrtho2D(0, 0, Gdx.graphics != null ? Gdx.graphics.getWidth() : 800, Gdx.graphics != null ? Gdx.graphics.getHeight() : 480);
	}

	public void begin() {
		if (drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
		drawing = true;
		// Without a StandInApplication as Gdx.graphics there is no frame to paint, so begin only
		// sets the drawing flag and every later draw does nothing.
		if (Gdx.graphics instanceof StandInApplication) {
			java.awt.image.BufferedImage frame = ((StandInApplication) Gdx.graphics).getFrame();
			width = frame.getWidth();
			height = frame.getHeight();
			g = frame.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}
	}

	public void end() {
		if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
		drawing = false;
		if (g != null) g.dispose();
		g = null;
	}

	public void setProjectionMatrix(Matrix4 projection) {
		this.projection.set(projection);
	}

	public void setTransformMatrix(Matrix4 transform) {
		this.transform.set(transform);
	}

	public Matrix4 getTransformMatrix() {
		return transform;
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public Color getColor() {
		return color;
	}

	public void draw(TextureRegion region, float x, float y) {
		if (region != null) draw(region, x, y, region.regionWidth, region.regionHeight);
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
		draw(region, x, y, 0, 0, width, height, 1, 1, 0);
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX,
			float scaleY, float rotation) {
		// Only the alpha of the batch colour is applied; libGDX tints with all four components.
		draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation, color.a);
	}

	void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY,
			float rotation, float alpha) {
		Graphics2D g = graphics();
		if (g == null || region == null || region.texture == null || alpha <= 0) return;
		int rw = region.regionWidth, rh = region.regionHeight;
		if (width == 0 || height == 0 || scaleX == 0 || scaleY == 0 || rw <= 0 || rh <= 0) return;
		AffineTransform at = g.getTransform();
		at.translate(x + originX, y + originY);
		if (rotation != 0) at.rotate(Math.toRadians(rotation));
		at.scale(scaleX, scaleY);
		at.translate(-originX, -originY + height);
		at.scale(width / rw, -height / rh);
		g.setTransform(at);
		g.setComposite(alpha >= 1 ? AlphaComposite.SrcOver : AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, region.texture.getMagFilter() == TextureFilter.Linear
				? RenderingHints.VALUE_INTERPOLATION_BILINEAR : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
		int sx = region.regionX, sy = region.regionY;
		g.drawImage(region.texture.image, 0, 0, rw, rh, sx, sy, sx + rw, sy + rh, null);
	}

	Graphics2D graphics() {
		if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
		if (g == null) return null;
		AffineTransform at = new AffineTransform(width / 2f, 0, 0, -height / 2f, width / 2f, height / 2f);
		at.concatenate(affine(projection));
		at.concatenate(affine(transform));
		g.setTransform(at);
		return g;
	}

	private static AffineTransform affine(Matrix4 m) {
		float[] v = m.val;
		return new AffineTransform(v[0], v[1], v[4], v[5], v[12], v[13]);
	}
}
