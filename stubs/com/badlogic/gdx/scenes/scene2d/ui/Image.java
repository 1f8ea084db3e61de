// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): actor drawing a region or nine-patch stretched to its size.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Image extends Actor {
	private TextureRegion region;
	private NinePatch patch;

	public Image(TextureRegion region) {
		setRegion(region);
		if (region != null) {
			width = Math.abs(region.getRegionWidth());
			height = Math.abs(region.getRegionHeight());
		}
	}

	public Image(NinePatch patch) {
		setPatch(patch);
		if (patch != null) {
			width = patch.getTotalWidth();
			height = patch.getTotalHeight();
		}
	}

	public void setRegion(TextureRegion region) {
		this.region = region;
		patch = null;
	}

	public void setPatch(NinePatch patch) {
		this.patch = patch;
		region = null;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		draw(this, batch, parentAlpha, region, patch);
	}

	static void draw(Actor a, SpriteBatch batch, float parentAlpha, TextureRegion region, NinePatch patch) {
		if (region == null && patch == null) return;
		Color c = batch.getColor();
		float r = c.r, g = c.g, b = c.b, al = c.a;
		batch.setColor(a.color.r, a.color.g, a.color.b, a.color.a * parentAlpha);
		if (region != null)
			batch.draw(region, a.x, a.y, a.originX, a.originY, a.width, a.height, a.scaleX, a.scaleY, a.rotation);
		else
			patch.draw(batch, a.x + a.originX * (1 - a.scaleX), a.y + a.originY * (1 - a.scaleY), a.width * a.scaleX, a.height * a.scaleY);
		batch.setColor(r, g, b, al);
	}
}
