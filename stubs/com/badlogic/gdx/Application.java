// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): what the game asks of the running backend.
package com.badlogic.gdx;

public interface Application {
	Preferences getPreferences(String name);

	void exit();
}
