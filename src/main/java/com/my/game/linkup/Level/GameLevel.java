/*
 * A level button that carries one level's board settings. LevelManage-style chains of setters fill
 * its GameAttribute, and the lock state in that attribute picks the patch, key icon and star row
 * that draw shows each frame.
 */
package com.my.game.linkup.Level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.my.game.linkup.Assets;
import com.my.game.linkup.GameAttribute;

/**
 * One entry of the level list: its board settings, its lock state and the stars it was finished
 * with. The setters return this so LevelManage can chain them.
 */
public class GameLevel extends Button {
	/**
	 * The constructor hands unlockNinePatch to Button, so these patches must be set before any
	 * level is built. After that, draw picks among them by state and skips any that are null.
	 */
	public static NinePatch lockNinePatch;
	public static NinePatch unlockNinePatch;
	public static NinePatch finishNinePatch;

	public GameAttribute attribute = new GameAttribute();
	/**
	 * A copy of attribute.star_number that only UpdateStar refreshes. Draw reads only this copy,
	 * so after changing star_number call update or UpdateStar.
	 */
	private int stars;

	public GameLevel() {
		super(unlockNinePatch, unlockNinePatch);
	}

	public GameLevel id(int id) {
		attribute.id = id;
		return this;
	}

	public GameLevel row(int row) {
		attribute.row = row;
		return this;
	}

	public GameLevel col(int col) {
		attribute.column = col;
		return this;
	}

	/**
	 * Only 1 turns timeadd on; any other value turns it off.
	 */
	public GameLevel time(int t) {
		attribute.timeadd = t == 1;
		return this;
	}

	public GameLevel single(int single) {
		attribute.single = single;
		return this;
	}

	public GameLevel fade() {
		attribute.open_flicker = true;
		return this;
	}

	public GameLevel fadeTime(int t) {
		// Takes t hundredths off flicker_time. For example, t = 20 removes 0.2, and repeated calls
		// add up.
		attribute.flicker_time -= t * 0.01f;
		return this;
	}

	/**
	 * The public shortcuts below all set this one field, so the last one called in a chain wins.
	 */
	private GameLevel orientation(int orientation) {
		attribute.orientation = orientation;
		return this;
	}

	public GameLevel left() {
		return orientation(GameAttribute.LEFT);
	}

	public GameLevel right() {
		return orientation(GameAttribute.RIGHT);
	}

	public GameLevel top() {
		return orientation(GameAttribute.TOP);
	}

	public GameLevel bottom() {
		return orientation(GameAttribute.BOTTOM);
	}

	public GameLevel tb() {
		return orientation(GameAttribute.TOP_BOTTOM);
	}

	public GameLevel tbc() {
		return orientation(GameAttribute.TOP_BOTTOM_CENTER);
	}

	public GameLevel lr() {
		return orientation(GameAttribute.LEFT_RIGHT);
	}

	public GameLevel lrc() {
		return orientation(GameAttribute.LEFT_RIGHT_CENTER);
	}

	public GameLevel center() {
		return orientation(GameAttribute.CENTER);
	}

	public GameLevel surround() {
		return orientation(GameAttribute.SURROUND);
	}

	public GameLevel SetClick(ClickListener listener) {
		setClickListener(listener);
		return this;
	}

	public GameLevel SetUnlock() {
		attribute.lock = GameAttribute.STATE_UNLOCK;
		return this;
	}

	/**
	 * Unlike SetUnlock and Setlock, this also refreshes the star copy.
	 */
	public GameLevel SetFinish() {
		attribute.lock = GameAttribute.STATE_FINISH;
		UpdateStar();
		return this;
	}

	public GameLevel Setlock() {
		attribute.lock = GameAttribute.STATE_LOCK;
		return this;
	}

	public boolean Islock() {
		return attribute.lock == GameAttribute.STATE_LOCK;
	}

	public boolean IsFinish() {
		return attribute.lock == GameAttribute.STATE_FINISH;
	}

	/**
	 * True for both unlocked and finished levels.
	 */
	public boolean IsOK() {
		return !Islock();
	}

	public void UpdateStar() {
		stars = attribute.star_number;
	}

	public void update() {
		// Clears any pressed look left over, for example from a tap the pane replayed.
		isPressed = false;
		UpdateStar();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// A pressed button draws at 70% of its alpha.
		float alpha = color.a * parentAlpha * (isPressed ? 0.7f : 1f);
		Color c = batch.getColor();
		float r = c.r, g = c.g, b = c.b, a = c.a;
		batch.setColor(1, 1, 1, alpha);
		NinePatch patch = Islock() ? lockNinePatch : IsFinish() ? finishNinePatch : unlockNinePatch;
		if (patch != null) {
			patch.draw(batch, x, y, width, height);
		}
		if (Islock() && Assets.keyRegion != null) {
			// The key icon is a third of the height, inset 4 px from the bottom-right corner.
			float size = height / 3;
			batch.draw(Assets.keyRegion, x + width - size - 4, y + 4, size, size);
		}
		if (IsFinish() && Assets.starsRegion != null) {
			// For a 120x105 button: size = min(30, 30) = 30 and gap = 7.5, so left = x + (120 - 90
			// - 15) / 2 = x + 7.5. Stars beyond the earned count draw at 30% alpha.
			float size = Math.min(width / 4, height / 3.5f), gap = size / 4;
			float left = x + (width - 3 * size - 2 * gap) / 2;
			for (int i = 0; i < 3; i++) {
				batch.setColor(1, 1, 1, i < stars ? alpha : alpha * 0.3f);
				batch.draw(Assets.starsRegion, left + i * (size + gap), y + 6, size, size);
			}
		}
		// The batch colour is restored before the font draws, because the font uses its own
		// colour.
		batch.setColor(r, g, b, a);
		BitmapFont font = Assets.mMenuFont;
		if (font != null) {
			String text = String.valueOf(attribute.id);
			TextBounds bounds = font.getBounds(text);
			// On a finished level the number sits at 60% of the height, which leaves room for the
			// stars below it.
			float middle = IsFinish() ? y + height * 0.6f : y + height / 2;
			Color fc = font.getColor();
			float fr = fc.r, fg = fc.g, fb = fc.b, fa = fc.a;
			font.setColor(1, 1, 1, alpha);
			font.draw(batch, text, x + (width - bounds.width) / 2, middle + bounds.height / 2);
			font.setColor(fr, fg, fb, fa);
		}
	}
}
