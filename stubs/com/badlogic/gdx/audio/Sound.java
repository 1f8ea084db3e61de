// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): a silent sound device that reads the file and plays nothing.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
	public Sound(FileHandle file) {
		file.readBytes();
	}

	public long play(float volume) {
		return 0;
	}

	public void stop() {
	}

	public long loop() {
		return 0;
	}
}
