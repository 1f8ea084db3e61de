/*
 * Lays tool buttons down a column on one stage and draws each counted item's number in its lower
 * right corner. Screens add items once and then set counts by id; an item whose count is 0 draws
 * faded. Ids are looked up by scanning the stage.
 */
package com.my.game.tool;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.my.game.linkup.Assets;

/**
 * The tool column at the left edge: counted items from y 330 down by 80, the last item at 16.
 */
public class MagicToolbar {
	public static class ToolbarItem extends Button {
		public boolean show_num;
		public int id;
		int number = 0;

		public ToolbarItem(TextureRegion region, int id, boolean show_num) {
			super(region);
			this.id = id;
			this.show_num = show_num;
			width = height = 64;
			originX = originY = 32;
		}

		public boolean IsVaild() {
			return number > 0;
		}

		public void SubNumber() {
			// Never drops below 0, so repeated use at 0 keeps IsVaild false.
			number = Math.max(0, number - 1);
		}

		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
			// Only counted items fade; the last item stays fully opaque.
			color.a = show_num && number <= 0 ? 0.35f : 1f;
			super.draw(batch, parentAlpha);
		}
	}

	public Stage msStage;
	private int counted = 0;

	public MagicToolbar(Camera camera) {
		msStage = new Stage(800, 480, true);
		msStage.setCamera(camera);
	}

	private ToolbarItem Add(ClickListener l, TextureRegion r, int id, boolean num, float y) {
		ToolbarItem item = new ToolbarItem(r, id, num);
		item.x = 18;
		item.y = y;
		item.setClickListener(l);
		msStage.addActor(item);
		return item;
	}

	public void AddToolbar(ClickListener l, TextureRegion r, int id) {
		// counted rises with each call, giving y 330, 250, 170 and 90 for the first four items.
		Add(l, r, id, true, 330 - 80 * counted++);
	}

	public void AddToolbarLast(ClickListener l, TextureRegion r, int id) {
		Add(l, r, id, false, 16);
	}

	private ToolbarItem Find(int id) {
		// Returns the first actor with the id; if ids repeat, the later items are never found.
		for (Actor a : msStage.getActors())
			if (a instanceof ToolbarItem && ((ToolbarItem) a).id == id)
				return (ToolbarItem) a;
		return null;
	}

	public void SetItemNumber(int id, int n) {
		ToolbarItem item = Find(id);
		if (item != null)
			item.number = n;
	}

	public Rectangle getItemRectangle(int id) {
		ToolbarItem item = Find(id);
		// A missing id gives an empty rectangle instead of null.
		return item == null ? new Rectangle() : new Rectangle(item.x, item.y, item.width, item.height);
	}

	public void update(float delta, float x, float y) {
		msStage.act(delta);
	}

	public void renderToolbar(SpriteBatch batch) {
		msStage.draw();
		BitmapFont font = Assets.mGameScreenScore;
		if (font == null)
			return;
		// Stage.draw begins and ends its own batch, so this batch can begin here; it must not
		// already be begun.
		batch.begin();
		for (Actor a : msStage.getActors()) {
			// Every actor on this stage is added by Add, so the cast holds.
			ToolbarItem item = (ToolbarItem) a;
			if (item.show_num)
				font.draw(batch, String.valueOf(item.number), item.x + item.width - 14, item.y + 22);
		}
		batch.end();
	}
}
