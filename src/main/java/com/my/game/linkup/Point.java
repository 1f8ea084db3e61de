/*
 * An integer cell position; same() compares both coordinates and returns false for null.
 */
package com.my.game.linkup;

public class Point {
	public int x, y;

	public Point() {
	}

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public boolean same(Point p) {
		return p != null && x == p.x && y == p.y;
	}
}
