// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): key frames shown one after another, each for frameDuration seconds.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.Array;

public class Animation {
	final TextureRegion[] keyFrames;
	public float frameDuration, animationDuration;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
		animationDuration = keyFrames.length * frameDuration;
	}

	public Animation(float frameDuration, Array<? extends TextureRegion> keyFrames) {
		this(frameDuration, toArray(keyFrames));
	}

	private static TextureRegion[] toArray(Array<? extends TextureRegion> frames) {
		TextureRegion[] array = new TextureRegion[frames.size];
		for (int i = 0; i < array.length; i++) array[i] = frames.get(i);
		return array;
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
