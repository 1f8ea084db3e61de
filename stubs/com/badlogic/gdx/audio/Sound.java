// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): a silent sound device that loads the file and counts what the game asks of it.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
	public int plays, loops, stops;
	private final byte[] data;

	public Sound(FileHandle file) {
		data = file.readBytes();
	}

	public long play() {
		return play(1);
	}

	public long play(float volume) {
		return ++plays;
	}

	public void stop() {
		stops++;
	}

	public long loop() {
		return ++loops;
	}

	public void dispose() {
	}
}
