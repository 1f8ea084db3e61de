// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): random numbers and clamping.
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
	private static final Random random = new Random();

	public static int random(int range) {
		return random.nextInt(range + 1);
	}

	public static float random(float range) {
		return random.nextFloat() * range;
	}

	public static int clamp(int value, int min, int max) {
		return value < min ? min : value > max ? max : value;
	}

	public static float clamp(float value, float min, float max) {
		return value < min ? min : value > max ? max : value;
	}
}
