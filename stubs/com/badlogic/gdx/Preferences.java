// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): a named key-value store that survives restarts once flushed.
package com.badlogic.gdx;

public interface Preferences {
	void putString(String key, String value);

	void putBoolean(String key, boolean value);

	void putInteger(String key, int value);

	String getString(String key);

	boolean getBoolean(String key, boolean defValue);

	int getInteger(String key, int defValue);

	void clear();

	void flush();
}
