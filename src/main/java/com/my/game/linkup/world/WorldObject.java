/*
 * An actor for one board tile that animates in, slides to a new cell, fades away, and draws a
 * yellow frame while touched. NewAction starts a tile at its cell or hides an empty one, Move
 * retargets it, and Hide ends its life and removes it from its stage. IsLife and touchDown both
 * read the same life flag.
 */
package com.my.game.linkup.world;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.actions.Remove;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.my.game.linkup.Assets;

/**
 * One tile: idx/idy is its map cell (row, column), xx/yy the screen place of that cell.
 */
public class WorldObject extends Actor {
	public float xx, yy;
	public int idx, idy, idxx, idyy, value;
	private TextureRegion face;
	private boolean life = true;
	private boolean selected = false;
	private boolean flickerFinish = true;

	public WorldObject(TextureRegion face) {
		this.face = face;
	}

	/**
	 * Copies place, size, origin, cells and value; a null region keeps the other tile's face.
	 */
	public WorldObject(WorldObject other, TextureRegion region) {
		this(region != null ? region : other.face);
		x = other.x;
		y = other.y;
		xx = other.xx;
		yy = other.yy;
		width = other.width;
		height = other.height;
		originX = other.originX;
		originY = other.originY;
		idx = other.idx;
		idy = other.idy;
		idxx = other.idxx;
		idyy = other.idyy;
		value = other.value;
	}

	public void NewAction(int mapRows, int mapCols) {
		originX = width / 2;
		originY = height / 2;
		// A value of 0 is an empty cell: never drawn, never touched, and not alive.
		if (value == 0) {
			life = false;
			visible = false;
			touchable = false;
			return;
		}
		// a wave from the bottom-left corner, scaling in at its own place
		color.a = 0;
		scaleX = scaleY = 0.3f;
		// Multiplying by 0.4f first makes the division float: on a map whose rows and columns sum
		// to 12, cell (4, 4) waits 0.4 × 8 / 12 ≈ 0.27 s.
		float wait = 0.4f * (idx + idy) / (mapRows + mapCols);
		x = xx;
		y = yy;
		action(Delay.$(Parallel.$(FadeIn.$(0.3f), ScaleTo.$(1f, 1f, 0.3f)), wait));
	}

	public void Move(int row, int col) {
		idx = row;
		idy = col;
		Rectangle r = GameWorld.GetWorldPos(row, col);
		xx = r.x;
		yy = r.y;
		// The cell and the target change at once, while MoveTo slides the tile there over 0.25 s.
		action(MoveTo.$(xx, yy, 0.25f));
	}

	public void Up() {
		selected = false;
	}

	public void Hide() {
		life = false;
		touchable = false;
		selected = false;
		// Clearing first stops a pending fade-in or move from running against the fade-out.
		clearActions();
		action(Sequence.$(Parallel.$(FadeOut.$(0.3f), ScaleTo.$(0f, 0f, 0.3f)), Remove.$()));
	}

	public boolean IsLife() {
		return life;
	}

	public boolean isFlickerFinish() {
		return flickerFinish;
	}

	public void setFlickerFinish(boolean finish) {
		flickerFinish = finish;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// Returning false leaves a dead tile's touch unhandled.
		if (!life)
			return false;
		selected = true;
		return true;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (face == null)
			return;
		Color c = batch.getColor();
		float r = c.r, g = c.g, b = c.b, a = c.a;
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(face, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
		if (selected && Assets.mColorYellowPath != null) {
			// The frame is a fourteenth of the tile's width and at least 3: a width of 56 gives 4,
			// and 28 gives 3.
			float t = Math.max(3, width / 14);
			Assets.mColorYellowPath.draw(batch, x, y, width, t);
			Assets.mColorYellowPath.draw(batch, x, y + height - t, width, t);
			Assets.mColorYellowPath.draw(batch, x, y, t, height);
			Assets.mColorYellowPath.draw(batch, x + width - t, y, t, height);
		}
		batch.setColor(r, g, b, a);
	}
}
