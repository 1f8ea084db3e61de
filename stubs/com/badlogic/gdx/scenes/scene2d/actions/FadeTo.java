// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): fades the target's color alpha to a value.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeTo extends TimedAction {
	private float alpha, start;

	FadeTo(float alpha, float duration) {
		super(duration);
		this.alpha = alpha;
	}

	@Override
	protected void begin() {
		start = target.color.a;
	}

	@Override
	protected void apply(float p) {
		target.color.a = start + (alpha - start) * p;
	}
}
