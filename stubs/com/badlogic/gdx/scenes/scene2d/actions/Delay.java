// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): waits a time, then runs an action; done when that action is.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Delay extends Action {
	private final Action action;
	private final float duration;
	private float time;

	Delay(Action action, float duration) {
		this.action = action;
		this.duration = duration;
	}

	public static Delay $(Action action, float duration) {
		return new Delay(action, duration);
	}

	@Override
	public void setTarget(Actor actor) {
		super.setTarget(actor);
		if (action != null) action.setTarget(actor);
	}

	@Override
	public void act(float delta) {
		if (done) return;
		if (time < duration) {
			time += delta;
			if (time < duration) return;
			delta = time - duration;
		}
		if (action != null) {
			action.act(delta);
			if (!action.isDone()) return;
		}
		end();
	}

	@Override
	public void reset() {
		super.reset();
		time = 0;
		if (action != null) action.reset();
	}
}
