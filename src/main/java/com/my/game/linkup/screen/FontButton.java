/*
 * Draws a skin button and centres its text over it in white, fading the text with the button's own
 * alpha. The id field lets one click listener on a screen tell its buttons apart.
 */
package com.my.game.linkup.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Skin button with a white label in its middle.
 */
public class FontButton extends Button {
	public int id;
	public float bakx, baky;
	private final String text;
	private final BitmapFont font;

	public FontButton(String text, Skin skin) {
		super(skin.getPatch("button-up"), skin.getPatch("button-down"));
		this.text = text;
		font = skin.getFont("default-font");
		width = 200;
		height = 60;
	}

	public FontButton id(int id) {
		this.id = id;
		return this;
	}

	/**
	 * Keeps the laid-out position, which the entry animation flies back to.
	 */
	public void updateXY() {
		bakx = x;
		baky = y;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		TextBounds bounds = font.getBounds(text);
		// BitmapFont draws down from y, so adding the text height centres it: a 60-high button
		// with 20-high text gives ty = y + 40, and the glyphs fill y+20 to y+40.
		float tx = x + (width - bounds.width) / 2, ty = y + (height + bounds.height) / 2;
		Color c = font.getColor();
		float r = c.r, g = c.g, b = c.b, a = c.a;
		font.setColor(1, 1, 1, color.a * parentAlpha);
		font.draw(batch, text, tx, ty);
		// The font comes from the shared skin, so its colour is put back for other users.
		font.setColor(r, g, b, a);
	}
}
