// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): linear interpolation over a duration shared by the to/by actions; start values are captured on the first act.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

abstract class TimedAction extends Action {
	protected final float duration;
	private float time;
	private boolean started;

	TimedAction(float duration) {
		this.duration = duration;
	}

	@Override
	public void act(float delta) {
		if (done) return;
		if (!started) {
			started = true;
			begin();
		}
		time += delta;
		float p = duration <= 0 ? 1 : Math.min(1, time / duration);
		apply(p);
		if (p >= 1) end();
	}

	protected abstract void begin();

	protected abstract void apply(float p);

	@Override
	public void reset() {
		super.reset();
		time = 0;
		started = false;
	}
}
