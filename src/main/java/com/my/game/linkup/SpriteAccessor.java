/*
 * Maps tween type ALPHA to a Sprite's colour alpha, so a tween reads and writes one value. Any
 * other type reports zero values and writes nothing.
 */
package com.my.game.linkup;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lets the tween engine animate a Sprite. WorldRender tweens type 5, the alpha.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {
	public static final int ALPHA = 5;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		if (tweenType == ALPHA) {
			returnValues[0] = target.getColor().a;
			return 1;
		}
		return 0;
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		if (tweenType == ALPHA) {
			Color c = target.getColor();
			// Keeps the RGB and replaces only the alpha.
			target.setColor(c.r, c.g, c.b, newValues[0]);
		}
	}
}
