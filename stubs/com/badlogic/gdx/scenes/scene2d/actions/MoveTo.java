// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): moves the target to (x, y).
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveTo extends TimedAction {
	private float x, y, startX, startY;

	MoveTo(float x, float y, float duration) {
		super(duration);
		this.x = x;
		this.y = y;
	}

	public static MoveTo $(float x, float y, float duration) {
		return new MoveTo(x, y, duration);
	}

	@Override
	protected void begin() {
		startX = target.x;
		startY = target.y;
	}

	@Override
	protected void apply(float p) {
		target.x = startX + (x - startX) * p;
		target.y = startY + (y - startY) * p;
	}
}
