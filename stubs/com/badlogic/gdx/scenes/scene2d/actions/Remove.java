// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): removes the target from its parent, then is done.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class Remove extends Action {
	public static Remove $() {
		return new Remove();
	}

	@Override
	public void act(float delta) {
		if (done) return;
		target.remove();
		end();
	}
}
