/*
 * Counts time up by update's deltas until it reaches duration.
 */
package com.my.game.linkup.world;

public class FeatherAnimation {
	public float time = 0, duration = 1f;

	public boolean IsFinish() {
		return time >= duration;
	}

	public void update(float delta) {
		time += delta;
	}
}
