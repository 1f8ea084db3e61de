// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): runs its actions at the same time; done when all are.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Parallel extends Action {
	private final Action[] actions;

	Parallel(Action... actions) {
		this.actions = actions;
	}

	public static Parallel $(Action... actions) {
		return new Parallel(actions);
	}

	@Override
	public void setTarget(Actor actor) {
		super.setTarget(actor);
		for (Action a : actions) a.setTarget(actor);
	}

	@Override
	public void act(float delta) {
		if (done) return;
		boolean all = true;
		for (Action a : actions) {
			a.act(delta);
			all &= a.isDone();
		}
		if (all) end();
	}

	@Override
	public void reset() {
		super.reset();
		for (Action a : actions) a.reset();
	}
}
