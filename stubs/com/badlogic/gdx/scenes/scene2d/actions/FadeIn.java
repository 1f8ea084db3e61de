// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): fades the target's color alpha to 1.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeIn extends FadeTo {
	FadeIn(float duration) {
		super(1, duration);
	}

	public static FadeIn $(float duration) {
		return new FadeIn(duration);
	}
}
