// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): runs its actions one after another on the same target.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Sequence extends Action {
	private final Action[] actions;
	private int index;

	Sequence(Action... actions) {
		this.actions = actions;
	}

	public static Sequence $(Action... actions) {
		return new Sequence(actions);
	}

	@Override
	public void setTarget(Actor actor) {
		super.setTarget(actor);
		for (Action a : actions) a.setTarget(actor);
	}

	@Override
	public void act(float delta) {
		if (done) return;
		while (index < actions.length) {
			actions[index].act(delta);
			if (!actions[index].isDone()) return;
			index++;
			delta = 0;
		}
		end();
	}

	@Override
	public void reset() {
		super.reset();
		index = 0;
		for (Action a : actions) a.reset();
	}
}
