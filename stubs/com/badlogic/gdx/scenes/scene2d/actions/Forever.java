// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): runs an action again and again; never done.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Forever extends Action {
	private final Action action;

	Forever(Action action) {
		this.action = action;
	}

	public static Forever $(Action action) {
		return new Forever(action);
	}

	@Override
	public void setTarget(Actor actor) {
		super.setTarget(actor);
		action.setTarget(actor);
	}

	@Override
	public void act(float delta) {
		if (done) return;
		action.act(delta);
		if (action.isDone()) action.reset();
	}

	@Override
	public void reset() {
		super.reset();
		action.reset();
	}
}
