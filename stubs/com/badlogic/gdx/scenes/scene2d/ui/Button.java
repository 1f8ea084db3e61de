// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): actor with up/down images that reports a click when a touch is released over it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Button extends Actor {
	public boolean isPressed;
	TextureRegion regionUp, regionDown;
	NinePatch patchUp, patchDown;
	private ClickListener listener;

	public Button(TextureRegion up) {
		this(up, up);
	}

	public Button(TextureRegion up, TextureRegion down) {
		this(up, down, null, null);
	}

	public Button(NinePatch up, NinePatch down) {
		this(null, null, up, down);
	}

	Button(TextureRegion regionUp, TextureRegion regionDown, NinePatch patchUp, NinePatch patchDown) {
		this.regionUp = regionUp;
		this.regionDown = regionDown;
		this.patchUp = patchUp;
		this.patchDown = patchDown;
		if (regionUp != null) {
			width = Math.abs(regionUp.getRegionWidth());
			height = Math.abs(regionUp.getRegionHeight());
		} else if (patchUp != null) {
			width = patchUp.getTotalWidth();
			height = patchUp.getTotalHeight();
		}
	}

	public void setClickListener(ClickListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		isPressed = true;
		return true;
	}

	@Override
	public void touchDragged(float x, float y, int pointer) {
		isPressed = hit(x, y) != null;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		isPressed = false;
		if (hit(x, y) != null && listener != null) listener.click(this, x, y);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		TextureRegion r = isPressed && regionDown != null ? regionDown : regionUp;
		NinePatch p = isPressed && patchDown != null ? patchDown : patchUp;
		Image.draw(this, batch, parentAlpha, r, r != null ? null : p);
	}
}
