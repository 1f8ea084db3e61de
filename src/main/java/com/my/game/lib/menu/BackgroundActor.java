package com.my.game.lib.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;

/**
 * A cover over the whole 800x480 stage. reaction() lays it on opaque and clears it, so the
 * screen drawn before its stage fades in from black.
 */
public class BackgroundActor extends Actor {
	public static NinePatch mNinePatch;

	public BackgroundActor() {
		width = 800;
		height = 480;
		touchable = false;
		color.a = 0;
	}

	public void reaction() {
		clearActions();
		color.a = 1;
		action(FadeOut.$(0.5f));
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		float a = color.a * parentAlpha;
		if (mNinePatch == null || a <= 0) {
			return;
		}
		Color c = batch.getColor();
		float r = c.r, g = c.g, b = c.b, old = c.a;
		batch.setColor(color.r, color.g, color.b, a);
		mNinePatch.draw(batch, x, y, width, height);
		batch.setColor(r, g, b, old);
	}
}
