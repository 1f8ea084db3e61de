// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): a particle effect that shows nothing (no screen uses one).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class ParticleEffect {
	public void load(FileHandle effectFile, FileHandle imagesDir) {
	}

	public void start() {
	}

	public void setPosition(float x, float y) {
	}

	public void setDuration(int duration) {
	}
}
