// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): the Android backend: an activity whose game view runs frames from a main-looper Handler and shows the frame image.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.StandInApplication;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.HashMap;
import java.util.Map;

public class AndroidApplication extends Activity implements Application {
	private final Map<String, Preferences> preferences = new HashMap<String, Preferences>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	private StandInApplication app;
	private View view;
	private boolean running, started;
	private long last;
	private final Runnable tick = new Runnable() {
		public void run() {
			if (!running) return;
			long now = SystemClock.uptimeMillis();
			app.frame(last == 0 ? 1 / 60f : (now - last) / 1000f);
			last = now;
			started = true;
			view.invalidate();
			handler.postDelayed(this, 16);
		}
	};

	/**
	 * useGL2 is ignored and a plain View is returned that copies a Java2D frame image into a
	 * Bitmap, unlike libGDX, which returns an OpenGL ES surface view and uses GLES 2.0 when useGL2
	 * is true.
	 */
	public View initializeForView(ApplicationListener listener, boolean useGL2) {
		this.listener = listener;
		// The frame starts at 800x480 and takes the view's size only once onSizeChanged reports a
		// positive one.
		app = new StandInApplication(listener, 800, 480) {
			@Override
			protected void bind() {
				super.bind();
				Gdx.app = AndroidApplication.this;
			}
		};
		view = new View(this) {
			private Bitmap bitmap;

			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				if (w > 0 && h > 0) app.setSize(w, h);
			}

			@Override
			protected void onDraw(Canvas canvas) {
				BufferedImage frame = app.getFrame();
				int w = frame.getWidth(), h = frame.getHeight();
				if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				bitmap.setPixels(((DataBufferInt) frame.getRaster().getDataBuffer()).getData(), 0, w, 0, 0, w, h);
				canvas.drawBitmap(bitmap, 0, 0, null);
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				// Only the first pointer is read and secondary-pointer actions are dropped, unlike
				// libGDX, which reports every pointer by its index.
				int x = (int) event.getX(), y = (int) event.getY();
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					app.touchDown(x, y);
					break;
				case MotionEvent.ACTION_MOVE:
					app.touchDragged(x, y);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					app.touchUp(x, y);
					break;
				}
				return true;
			}
		};
		if (running) schedule();
		return view;
	}

	private void schedule() {
		last = 0;
		handler.removeCallbacks(tick);
		handler.post(tick);
	}

	@Override
	protected void onResume() {
		super.onResume();
		running = true;
		if (started) listener.resume();
		if (app != null) schedule();
	}

	@Override
	protected void onPause() {
		running = false;
		handler.removeCallbacks(tick);
		if (started) listener.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (started) listener.dispose();
		started = false;
		super.onDestroy();
	}

	public Preferences getPreferences(String name) {
		Preferences prefs = preferences.get(name);
		if (prefs == null) preferences.put(name, prefs = new SharedPreferencesPreferences(getSharedPreferences(name, Context.MODE_PRIVATE)));
		return prefs;
	}

	public void exit() {
		// finish() runs at once on the calling thread, whereas libGDX posts it to its handler.
		finish();
	}

	private static class SharedPreferencesPreferences implements Preferences {
		private final SharedPreferences prefs;

		SharedPreferencesPreferences(SharedPreferences prefs) {
			this.prefs = prefs;
		}

		public void putString(String key, String value) {
			prefs.edit().putString(key, value).apply();
		}

		public void putBoolean(String key, boolean value) {
			prefs.edit().putBoolean(key, value).apply();
		}

		public void putInteger(String key, int value) {
			prefs.edit().putInt(key, value).apply();
		}

		public String getString(String key) {
			return prefs.getString(key, "");
		}

		public boolean getBoolean(String key, boolean defValue) {
			return prefs.getBoolean(key, defValue);
		}

		public int getInteger(String key, int defValue) {
			return prefs.getInt(key, defValue);
		}

		public void clear() {
			prefs.edit().clear().apply();
		}

		public void flush() {
			prefs.edit().commit();
		}
	}
}
