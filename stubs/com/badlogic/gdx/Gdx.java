// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): the static handles the running backend fills in.
package com.badlogic.gdx;

public class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static Files files;
}
