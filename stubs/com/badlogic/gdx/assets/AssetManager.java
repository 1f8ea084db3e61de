// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): queues assets and loads one per update() call.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
	private final Map<String, Object> assets = new LinkedHashMap<String, Object>();
	private final Deque<Object[]> queue = new ArrayDeque<Object[]>();
	private final Map<Class<?>, TextureAtlasLoader> loaders = new HashMap<Class<?>, TextureAtlasLoader>();
	private final FileHandleResolver resolver = new InternalFileHandleResolver();

	public synchronized <T> void load(String fileName, Class<T> type) {
		if (assets.containsKey(fileName)) return;
		for (Object[] queued : queue)
			if (queued[0].equals(fileName)) return;
		queue.add(new Object[] { fileName, type });
	}

	public synchronized boolean update() {
		Object[] next = queue.peek();
		if (next != null) {
			String fileName = (String) next[0];
			Class<?> type = (Class<?>) next[1];
			TextureAtlasLoader loader = loaders.get(type);
			FileHandle file = loader != null ? loader.resolve(fileName) : resolver.resolve(fileName);
			Object asset;
			// Each update() builds the head asset on the spot, so one call loads one file; libGDX
			// loads asynchronously and may need several calls per asset.
			if (type == Texture.class) asset = new Texture(file);
			else if (type == TextureAtlas.class) asset = new TextureAtlas(file);
			else if (type == Sound.class) asset = new Sound(file);
			else if (type == BitmapFont.class) asset = new BitmapFont(file);
			else throw new IllegalArgumentException("No loader for type: " + type.getName());
			queue.poll();
			assets.put(fileName, asset);
		}
		return queue.isEmpty();
	}

	public synchronized float getProgress() {
		int total = assets.size() + queue.size();
		return total == 0 ? 1 : assets.size() / (float) total;
	}

	public synchronized boolean isLoaded(String fileName) {
		return assets.containsKey(fileName);
	}

	public synchronized <T> T get(String fileName, Class<T> type) {
		Object asset = assets.get(fileName);
		if (asset == null) throw new IllegalStateException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}

	public synchronized <T> void setLoader(Class<T> type, TextureAtlasLoader loader) {
		loaders.put(type, loader);
	}

	/**
	 * Drops the loaded objects without disposing them, unlike libGDX, whose clear and dispose
	 * release the assets.
	 */
	public synchronized void clear() {
		assets.clear();
		queue.clear();
	}

	public void dispose() {
		clear();
	}
}
