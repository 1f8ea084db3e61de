// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): scales the target to (scaleX, scaleY).
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleTo extends TimedAction {
	private float sx, sy, startX, startY;

	ScaleTo(float sx, float sy, float duration) {
		super(duration);
		this.sx = sx;
		this.sy = sy;
	}

	public static ScaleTo $(float sx, float sy, float duration) {
		return new ScaleTo(sx, sy, duration);
	}

	@Override
	protected void begin() {
		startX = target.scaleX;
		startY = target.scaleY;
	}

	@Override
	protected void apply(float p) {
		target.scaleX = startX + (sx - startX) * p;
		target.scaleY = startY + (sy - startY) * p;
	}
}
