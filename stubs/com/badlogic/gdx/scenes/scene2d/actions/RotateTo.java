// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): rotates the target to an angle in degrees.
package com.badlogic.gdx.scenes.scene2d.actions;

public class RotateTo extends TimedAction {
	private float rotation, start;

	RotateTo(float rotation, float duration) {
		super(duration);
		this.rotation = rotation;
	}

	public static RotateTo $(float rotation, float duration) {
		return new RotateTo(rotation, duration);
	}

	@Override
	protected void begin() {
		start = target.rotation;
	}

	@Override
	protected void apply(float p) {
		target.rotation = start + (rotation - start) * p;
	}
}
