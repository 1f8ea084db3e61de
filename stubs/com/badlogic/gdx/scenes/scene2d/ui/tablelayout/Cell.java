// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): one grid cell of a Table (size, pads, expand, fill, alignment), chainable.
package com.badlogic.gdx.scenes.scene2d.ui.tablelayout;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Cell {
	final Table table;
	Actor actor;
	int row, col, colspan = 1, alignY;
	float width = -1, height = -1, padLeft, padBottom, padRight;
	boolean expandX, expandY, fillX, fillY;

	Cell(Table table) {
		this.table = table;
	}

	void set(Cell d) {
		colspan = d.colspan;
		alignY = d.alignY;
		width = d.width;
		height = d.height;
		padLeft = d.padLeft;
		padBottom = d.padBottom;
		padRight = d.padRight;
		expandX = d.expandX;
		expandY = d.expandY;
		fillX = d.fillX;
		fillY = d.fillY;
	}

	/** Size before filling: the cell's width, a nested Table's preferred width, else the actor's width (0 if it expands and fills). */
	float prefWidth() {
		if (width >= 0) return width;
		if (actor instanceof Table) return ((Table) actor).getPrefWidth();
		return actor == null || expandX && fillX ? 0 : actor.width;
	}

	float prefHeight() {
		if (height >= 0) return height;
		if (actor instanceof Table) return ((Table) actor).getPrefHeight();
		return actor == null || expandY && fillY ? 0 : actor.height;
	}

	private Cell changed() {
		table.invalidate();
		return this;
	}

	public Cell expand() {
		expandX = expandY = true;
		return changed();
	}

	public Cell fill() {
		fillX = fillY = true;
		return changed();
	}

	public Cell fillY() {
		fillY = true;
		return changed();
	}

	public Cell bottom() {
		alignY = -1;
		return changed();
	}

	public Cell center() {
		alignY = 0;
		return changed();
	}

	public Cell width(float width) {
		this.width = width;
		return changed();
	}

	public Cell height(float height) {
		this.height = height;
		return changed();
	}

	public Cell padLeft(float pad) {
		padLeft = pad;
		return changed();
	}

	public Cell padRight(float pad) {
		padRight = pad;
		return changed();
	}

	public Cell padBottom(float pad) {
		padBottom = pad;
		return changed();
	}

}
