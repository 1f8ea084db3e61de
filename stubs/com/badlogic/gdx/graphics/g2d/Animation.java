// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): key frames shown one after another, each for frameDuration seconds.
package com.badlogic.gdx.graphics.g2d;

public class Animation {
	final TextureRegion[] keyFrames;
	public float frameDuration;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	public TextureRegion getKeyFrame(float stateTime) {
		return getKeyFrame(stateTime, false);
	}

	public TextureRegion getKeyFrame(float stateTime, boolean looping) {
		int frame = Math.max(0, (int) (stateTime / frameDuration));
		return keyFrames[looping ? frame % keyFrames.length : Math.min(keyFrames.length - 1, frame)];
	}

	public boolean isAnimationFinished(float stateTime) {
		return (int) (stateTime / frameDuration) > keyFrames.length - 1;
	}
}
