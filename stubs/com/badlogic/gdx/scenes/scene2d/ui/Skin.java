// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): named nine-patches and fonts read from a plain JSON skin and one texture.
package com.badlogic.gdx.scenes.scene2d.ui;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Skin {
	private static final Pattern SECTION = Pattern.compile("\"(patches|fonts)\"\\s*:\\s*\\{([^}]*)\\}");
	private static final Pattern ARRAY = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\\[([^\\]]*)\\]");
	private static final Pattern STRING = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"");
	private final Map<String, Object> resources = new HashMap<String, Object>();
	private final Map<String, String> fontPaths = new HashMap<String, String>();

	/**
	 * Only the patches and fonts sections are read here, and fonts are loaded on first request.
	 * libGDX's Skin also reads style definitions and other resource types.
	 */
	public Skin(FileHandle skinJson, FileHandle texture) {
		Texture tex = new Texture(texture);
		Matcher s = SECTION.matcher(skinJson.readString());
		while (s.find()) {
			String kind = s.group(1);
			Matcher e = (kind.equals("fonts") ? STRING : ARRAY).matcher(s.group(2));
			while (e.find()) {
				if (kind.equals("fonts")) {
					fontPaths.put(e.group(1), e.group(2));
					continue;
				}
				String[] parts = e.group(2).split(",");
				float[] v = new float[parts.length];
				for (int i = 0; i < v.length; i++) v[i] = Float.parseFloat(parts[i].trim());
				TextureRegion r = new TextureRegion(tex, (int) v[0], (int) v[1], (int) v[2], (int) v[3]);
				resources.put(kind + "/" + e.group(1), new NinePatch(r, (int) v[4], (int) v[5], (int) v[6], (int) v[7]));
			}
		}
	}

	private Object get(String kind, String name) {
		Object res = resources.get(kind + "/" + name);
		if (res == null && kind.equals("fonts") && fontPaths.containsKey(name)) {
			res = new BitmapFont(new FileHandle(fontPaths.get(name)));
			resources.put(kind + "/" + name, res);
		}
		if (res == null) throw new IllegalArgumentException("No " + kind + " named " + name + " in skin");
		return res;
	}

	public NinePatch getPatch(String name) {
		return (NinePatch) get("patches", name);
	}

	public BitmapFont getFont(String name) {
		return (BitmapFont) get("fonts", name);
	}
}
