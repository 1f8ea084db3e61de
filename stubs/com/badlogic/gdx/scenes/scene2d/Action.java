// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): base of the timed actions an Actor runs in act().
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	protected Actor target;
	protected boolean done;
	private OnActionCompleted listener;

	public void setTarget(Actor actor) {
		target = actor;
	}

	public Actor getTarget() {
		return target;
	}

	public abstract void act(float delta);

	public boolean isDone() {
		return done;
	}

	/** Stops the action without calling the completion listener. */
	public void finish() {
		done = true;
	}

	public void reset() {
		done = false;
	}

	public Action setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
		return this;
	}

	protected void end() {
		done = true;
		if (listener != null) listener.completed(this);
	}
}
