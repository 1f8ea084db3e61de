// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): runs an action a number of times, resetting it between runs.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Repeat extends Action {
	private final Action action;
	private final int times;
	private int count;

	Repeat(Action action, int times) {
		this.action = action;
		this.times = times;
	}

	public static Repeat $(Action action, int times) {
		return new Repeat(action, times);
	}

	@Override
	public void setTarget(Actor actor) {
		super.setTarget(actor);
		action.setTarget(actor);
	}

	@Override
	public void act(float delta) {
		if (done) return;
		if (count < times) {
			action.act(delta);
			if (!action.isDone()) return;
			if (++count < times) {
				action.reset();
				return;
			}
		}
		end();
	}

	@Override
	public void reset() {
		super.reset();
		count = 0;
		action.reset();
	}
}
