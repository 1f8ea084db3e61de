// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): an image decoded with ImageIO into an ARGB BufferedImage.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class Texture {
	public enum TextureFilter {
		Nearest, Linear, MipMap, MipMapNearestNearest, MipMapLinearNearest, MipMapNearestLinear, MipMapLinearLinear
	}

	public final BufferedImage image;
	private TextureFilter magFilter = TextureFilter.Nearest;

	public Texture(FileHandle file) {
		BufferedImage read;
		try (InputStream in = file.read()) {
			read = ImageIO.read(in);
		} catch (IOException e) {
			throw new UncheckedIOException("Couldn't load texture: " + file, e);
		}
		if (read == null) throw new IllegalArgumentException("Not an image: " + file);
		image = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
		image.createGraphics().drawImage(read, 0, 0, null);
	}

	public Texture(String internalPath) {
		this(new FileHandle(internalPath));
	}

	public Texture(BufferedImage image) {
		this.image = image;
	}

	/**
	 * Does nothing here; libGDX keeps the manager so managed textures can be reloaded after
	 * context loss.
	 */
	public static void setAssetManager(AssetManager manager) {
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
		// The min filter is dropped; only the mag filter is kept, and SpriteBatch reads it.
		this.magFilter = magFilter;
	}

	public TextureFilter getMagFilter() {
		return magFilter;
	}
}
