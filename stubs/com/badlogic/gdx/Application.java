// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): what the game asks of the running backend.
package com.badlogic.gdx;

public interface Application {
	enum ApplicationType {
		Android, Desktop
	}

	ApplicationType getType();

	Preferences getPreferences(String name);

	void exit();

	void log(String tag, String msg);
}
