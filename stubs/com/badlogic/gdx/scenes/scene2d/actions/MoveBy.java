// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): moves the target by (dx, dy).
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveBy extends TimedAction {
	private float dx, dy, startX, startY;

	MoveBy(float dx, float dy, float duration) {
		super(duration);
		this.dx = dx;
		this.dy = dy;
	}

	public static MoveBy $(float dx, float dy, float duration) {
		return new MoveBy(dx, dy, duration);
	}

	@Override
	protected void begin() {
		startX = target.x;
		startY = target.y;
	}

	@Override
	protected void apply(float p) {
		target.x = startX + dx * p;
		target.y = startY + dy * p;
	}
}
