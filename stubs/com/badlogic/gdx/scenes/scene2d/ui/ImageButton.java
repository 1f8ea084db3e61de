// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): Button built from a region or an ImageButtonStyle.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImageButton extends Button {
	public ImageButton(TextureRegion region) {
		super(region);
	}

	public ImageButton(ImageButtonStyle style) {
		super(style.regionUp, style.regionDown, style.up, style.down);
	}

	public static class ImageButtonStyle {
		public TextureRegion regionUp, regionDown;
		public NinePatch up, down;
	}
}
