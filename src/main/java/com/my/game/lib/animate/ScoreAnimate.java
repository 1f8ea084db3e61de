/*
 * Shows floating score labels on a stage. AddScore builds a text actor at x,y and gives it one
 * action: a move up and a fade that run together, then its removal from the stage. Every label
 * draws with the one static font, and nothing is drawn until that font is set.
 */
package com.my.game.lib.animate;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.actions.Remove;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;

/**
 * Stage of score pop-ups: each one rises 60 px while it fades out over a second, then is removed.
 */
public class ScoreAnimate extends Stage {
	public static BitmapFont fontmax;

	public ScoreAnimate(float width, float height, boolean stretch) {
		super(width, height, stretch);
	}

	public void AddScore(String prefix, int score, float x, float y) {
		// A prefix "Combo " with a score of 30 gives the text "Combo +30".
		ScoreText text = new ScoreText(prefix + "+" + score);
		text.x = x;
		text.y = y;
		text.action(Sequence.$(Parallel.$(MoveTo.$(x, y + 60, 1f), FadeOut.$(1f)), Remove.$()));
		addActor(text);
	}

	static class ScoreText extends Actor {
		final String text;

		ScoreText(String text) {
			this.text = text;
			// Pop-ups ignore touches, so they never block the board under them.
			touchable = false;
		}

		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
			if (fontmax == null) {
				return;
			}
			Color c = fontmax.getColor();
			float r = c.r, g = c.g, b = c.b, a = c.a;
			// The font is shared, so its own alpha is scaled by the actor's fading alpha only for
			// this draw and then put back.
			fontmax.setColor(r, g, b, a * color.a * parentAlpha);
			fontmax.draw(batch, text, x, y);
			fontmax.setColor(r, g, b, a);
		}
	}
}
