// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): called by a Button when a touch is released over it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ClickListener {
	void click(Actor actor, float x, float y);
}
