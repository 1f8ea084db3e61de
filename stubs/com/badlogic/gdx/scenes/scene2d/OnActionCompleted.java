// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): callback an Action calls once when it finishes.
package com.badlogic.gdx.scenes.scene2d;

public interface OnActionCompleted {
	void completed(Action action);
}
