// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): reads a libGDX pack text file and its page images into named regions.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.utils.Array;

public class TextureAtlas {
	public static class AtlasRegion extends TextureRegion {
		public String name;

		AtlasRegion(Texture texture, String name) {
			this.texture = texture;
			this.name = name;
		}
	}

	private final Array<AtlasRegion> regions = new Array<AtlasRegion>();

	public TextureAtlas(FileHandle packFile) {
		this(packFile, packFile.parent());
	}

	public TextureAtlas(FileHandle packFile, FileHandle imagesDir) {
		Texture page = null;
		AtlasRegion region = null;
		boolean newPage = true;
		for (String line : packFile.readString().split("\\r?\\n")) {
			String trimmed = line.trim();
			if (trimmed.isEmpty()) {
				newPage = true;
				continue;
			}
			int colon = trimmed.indexOf(':');
			if (colon < 0) {
				if (newPage) {
					page = new Texture(imagesDir.child(trimmed));
					region = null;
					newPage = false;
				} else {
					regions.add(region = new AtlasRegion(page, trimmed));
				}
				continue;
			}
			// Only filter on pages and xy and size on regions are read; rotate, orig, offset,
			// index and split are skipped, so rotated or whitespace-stripped regions come out
			// other than in libGDX.
			String key = trimmed.substring(0, colon).trim();
			String[] values = trimmed.substring(colon + 1).split(",");
			if (region == null) {
				if (key.equals("filter") && values.length > 1)
					page.setFilter(TextureFilter.valueOf(values[0].trim()), TextureFilter.valueOf(values[1].trim()));
			} else if (key.equals("xy")) {
				region.regionX = Integer.parseInt(values[0].trim());
				region.regionY = Integer.parseInt(values[1].trim());
			} else if (key.equals("size")) {
				region.regionWidth = Integer.parseInt(values[0].trim());
				region.regionHeight = Integer.parseInt(values[1].trim());
			}
		}
	}

	public AtlasRegion findRegion(String name) {
		for (AtlasRegion region : regions)
			if (region.name.equals(name)) return region;
		return null;
	}

	public Sprite createSprite(String name) {
		AtlasRegion region = findRegion(name);
		return region == null ? null : new Sprite(region);
	}
}
