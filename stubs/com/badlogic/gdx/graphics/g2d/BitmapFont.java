// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): a TrueType font (kept under a .fnt name) drawn with Java2D, SansSerif for glyphs it lacks; pixel size = the digits in the file name, else 20.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

import java.awt.AlphaComposite;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.HashMap;
import java.util.Map;

public class BitmapFont {
	public static class TextBounds {
		public float width, height;
	}

	private static final Map<String, Font> loaded = new HashMap<String, Font>();
	private static final FontRenderContext context = new FontRenderContext(null, true, true);
	private final Font font, fallback;
	private final float capHeight;
	private final Color color = new Color(1, 1, 1, 1);
	private final TextureRegion region = new TextureRegion(new Texture(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)));
	private float scaleX = 1, scaleY = 1;

	public BitmapFont(FileHandle file) {
		// The file is taken as TrueType or OpenType bytes, and the pixel size comes from digits in
		// its name, else 20; libGDX parses it as an AngelCode text font with glyph page images.
		this(load(file).deriveFont((float) sizeOf(file.nameWithoutExtension())));
	}

	private BitmapFont(Font font) {
		this.font = font;
		fallback = new Font(Font.SANS_SERIF, Font.PLAIN, 1).deriveFont(font.getSize2D());
		capHeight = (float) (font.canDisplay('H') ? font : fallback).createGlyphVector(context, "H").getVisualBounds().getHeight();
	}

	private static int sizeOf(String name) {
		String digits = name.replaceAll("[^0-9]", "");
		return digits.isEmpty() ? 20 : Integer.parseInt(digits);
	}

	private static synchronized Font load(FileHandle file) {
		String key = file.path();
		Font font = loaded.get(key);
		if (font != null) return font;
		byte[] data = file.readBytes();
		int magic = data.length < 4 ? 0 : (data[0] & 255) << 24 | (data[1] & 255) << 16 | (data[2] & 255) << 8 | data[3] & 255;
		if (magic == 0x00010000 || magic == 0x74727565 || magic == 0x4F54544F || magic == 0x74746366) {
			try {
				font = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(data));
			} catch (FontFormatException | IOException e) {
				throw new IllegalArgumentException("Bad font file: " + file, e);
			}
		} else {
			// Data that is not a recognised font format falls back to plain SansSerif here, where
			// libGDX would read it as font description text.
			font = new Font(Font.SANS_SERIF, Font.PLAIN, 1);
		}
		loaded.put(key, font);
		return font;
	}

	public TextBounds draw(SpriteBatch batch, CharSequence text, float x, float y) {
		TextBounds bounds = getBounds(text);
		Graphics2D g = batch.graphics();
		if (g == null || text.length() == 0 || color.a <= 0) return bounds;
		AffineTransform at = g.getTransform();
		at.translate(x, y - capHeight * scaleY);
		at.scale(scaleX, -scaleY);
		g.setTransform(at);
		g.setComposite(AlphaComposite.SrcOver);
		g.setColor(new java.awt.Color(clamp(color.r), clamp(color.g), clamp(color.b), clamp(color.a)));
		g.drawString(styled(text), 0, 0);
		return bounds;
	}

	private AttributedCharacterIterator styled(CharSequence text) {
		AttributedString styled = new AttributedString(text.toString());
		for (int i = 0; i < text.length(); i++)
			styled.addAttribute(TextAttribute.FONT, font.canDisplay(text.charAt(i)) ? font : fallback, i, i + 1);
		return styled.getIterator();
	}

	private static float clamp(float v) {
		return v < 0 ? 0 : v > 1 ? 1 : v;
	}

	public TextBounds getBounds(CharSequence text) {
		TextBounds bounds = new TextBounds();
		bounds.width = text.length() == 0 ? 0 : new TextLayout(styled(text), context).getAdvance() * scaleX;
		bounds.height = capHeight * scaleY;
		return bounds;
	}

	public void setScale(float scale) {
		scaleX = scaleY = scale;
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public Color getColor() {
		return color;
	}

	/**
	 * Always a blank 1x1 region here, not the glyph page that libGDX returns.
	 */
	public TextureRegion getRegion() {
		return region;
	}
}
