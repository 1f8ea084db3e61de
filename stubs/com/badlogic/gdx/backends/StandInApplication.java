// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): the engine loop both backends share: frames, queued input, a Java2D frame image, files and desktop preferences.
package com.badlogic.gdx.backends;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentLinkedQueue;

public class StandInApplication implements Application, Graphics, Input, Files {
	private static final int DOWN = 0, DRAGGED = 1, UP = 2, KEY = 3;
	private final ApplicationListener listener;
	private final ConcurrentLinkedQueue<int[]> events = new ConcurrentLinkedQueue<int[]>();
	private final Map<String, Preferences> preferences = new HashMap<String, Preferences>();
	private BufferedImage frame;
	private int width, height, x, y;
	private float delta;
	private boolean created, touched, justTouched, inFrame, exitRequested, exited;
	private InputProcessor processor;

	public StandInApplication(ApplicationListener listener, int width, int height) {
		this.listener = listener;
		this.width = width;
		this.height = height;
		frame = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		bind();
	}

	protected void bind() {
		Gdx.app = this;
		Gdx.graphics = this;
		Gdx.input = this;
		Gdx.files = this;
	}

	/**
	 * delta is taken as passed, where libGDX backends measure the time between frames.
	 */
	public void frame(float delta) {
		if (exited) return;
		bind();
		this.delta = delta;
		inFrame = true;
		try {
			if (!created) {
				created = true;
				listener.create();
				listener.resize(width, height);
			}
			for (int[] e; (e = events.poll()) != null;) deliver(e);
			// The frame image is cleared to opaque black before each render, whereas libGDX
			// backends leave clearing the screen to the game.
			Arrays.fill(((DataBufferInt) frame.getRaster().getDataBuffer()).getData(), 0xFF000000);
			listener.render();
			justTouched = false;
		} finally {
			inFrame = false;
		}
		if (exitRequested) exit();
	}

	private void deliver(int[] e) {
		if (e[0] == KEY) {
			if (processor != null) {
				// A queued key gives keyDown then keyUp at once with no keyTyped, where libGDX
				// backends report press and release as they happen.
				processor.keyDown(e[1]);
				processor.keyUp(e[1]);
			}
			return;
		}
		x = e[1];
		y = e[2];
		if (e[0] == DOWN) {
			touched = justTouched = true;
			if (processor != null) processor.touchDown(x, y, 0, 0);
		} else if (e[0] == DRAGGED) {
			if (processor != null) processor.touchDragged(x, y, 0);
		} else {
			touched = false;
			if (processor != null) processor.touchUp(x, y, 0, 0);
		}
	}

	public void touchDown(int x, int y) {
		events.add(new int[] { DOWN, x, y });
	}

	public void touchDragged(int x, int y) {
		events.add(new int[] { DRAGGED, x, y });
	}

	public void touchUp(int x, int y) {
		events.add(new int[] { UP, x, y });
	}

	public void keyDown(int keycode) {
		events.add(new int[] { KEY, keycode });
	}

	public BufferedImage getFrame() {
		return frame;
	}

	public void setSize(int width, int height) {
		if (width == this.width && height == this.height) return;
		this.width = width;
		this.height = height;
		frame = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		if (created && !exited) listener.resize(width, height);
	}

	public Preferences getPreferences(String name) {
		synchronized (preferences) {
			Preferences prefs = preferences.get(name);
			// Stored as a plain Properties file under the user's home .prefs folder; the libGDX
			// desktop backend uses that folder too but stores XML.
			if (prefs == null) preferences.put(name, prefs = new PropertiesPreferences(new File(System.getProperty("user.home"), ".prefs/" + name)));
			return prefs;
		}
	}

	public void exit() {
		if (inFrame) {
			exitRequested = true;
			return;
		}
		if (exited) return;
		exited = true;
		if (created) {
			listener.pause();
			listener.dispose();
		}
	}

	public float getDeltaTime() {
		return delta;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public boolean isTouched() {
		return touched;
	}

	public boolean justTouched() {
		return justTouched;
	}

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public FileHandle internal(String path) {
		return new FileHandle(path);
	}

	private static class PropertiesPreferences implements Preferences {
		private final File file;
		private Properties values;

		PropertiesPreferences(File file) {
			this.file = file;
		}

		private synchronized Properties values() {
			if (values == null) {
				values = new Properties();
				if (file.isFile()) {
					try (InputStream in = new FileInputStream(file)) {
						values.load(in);
					} catch (IOException e) {
						throw new UncheckedIOException("Couldn't read preferences: " + file, e);
					}
				}
			}
			return values;
		}

		public void putString(String key, String value) {
			values().setProperty(key, value);
		}

		public void putBoolean(String key, boolean value) {
			putString(key, String.valueOf(value));
		}

		public void putInteger(String key, int value) {
			putString(key, String.valueOf(value));
		}

		public String getString(String key) {
			return values().getProperty(key, "");
		}

		public boolean getBoolean(String key, boolean defValue) {
			String value = values().getProperty(key);
			return value == null ? defValue : Boolean.parseBoolean(value);
		}

		public int getInteger(String key, int defValue) {
			try {
				return Integer.parseInt(values().getProperty(key));
			} catch (NumberFormatException e) {
				return defValue;
			}
		}

		public void clear() {
			values().clear();
		}

		public synchronized void flush() {
			file.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(file)) {
				values().store(out, null);
			} catch (IOException e) {
				throw new UncheckedIOException("Couldn't write preferences: " + file, e);
			}
		}
	}
}
