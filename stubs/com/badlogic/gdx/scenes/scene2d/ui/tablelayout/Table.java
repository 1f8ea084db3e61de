// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): Group laying out its actors in a grid of rows and cells.
package com.badlogic.gdx.scenes.scene2d.ui.tablelayout;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Table extends Group {
	private final List<Cell> cells = new ArrayList<Cell>();
	private Cell rowDefaults = new Cell(this);
	private int rowIndex, alignY;
	private boolean needsLayout = true;
	private float laidWidth = -1, laidHeight = -1;
	private float[] colW, rowH;
	private boolean[] colExpand, rowExpand;

	public Table() {
		super();
	}

	/**
	 * The name is ignored, and the table stays unnamed. In libGDX this constructor gives the table
	 * that name.
	 */
	public Table(String name) {
	}

	public Cell add(Actor actor) {
		Cell c = new Cell(this);
		c.set(rowDefaults);
		c.actor = actor;
		c.row = rowIndex;
		cells.add(c);
		if (actor != null) addActor(actor);
		invalidate();
		return c;
	}

	public Cell add() {
		return add(null);
	}

	/** Starts a new row (unless the current one is still empty); the returned Cell holds defaults for the row's cells added after it. */
	public Cell row() {
		if (!cells.isEmpty() && cells.get(cells.size() - 1).row == rowIndex) rowIndex++;
		rowDefaults = new Cell(this);
		return rowDefaults;
	}

	public void invalidate() {
		needsLayout = true;
		if (parent instanceof Table) ((Table) parent).invalidate();
	}

	public Table top() {
		alignY = 1;
		invalidate();
		return this;
	}

	public float getPrefWidth() {
		measure();
		return sum(colW, 0, colW.length);
	}

	public float getPrefHeight() {
		measure();
		return sum(rowH, 0, rowH.length);
	}

	private static float sum(float[] a, int from, int to) {
		float s = 0;
		for (int i = from; i < to; i++) s += a[i];
		return s;
	}

	private void measure() {
		int cols = 0, rows = 0, r = -1, c = 0;
		for (Cell cell : cells) {
			if (cell.row != r) {
				r = cell.row;
				c = 0;
			}
			cell.col = c;
			c += cell.colspan;
			cols = Math.max(cols, c);
			rows = r + 1;
		}
		colW = new float[cols];
		rowH = new float[rows];
		colExpand = new boolean[cols];
		rowExpand = new boolean[rows];
		for (Cell cell : cells) {
			rowH[cell.row] = Math.max(rowH[cell.row], cell.prefHeight() + cell.padBottom);
			rowExpand[cell.row] |= cell.expandY;
			for (int i = cell.col; i < cell.col + cell.colspan; i++) colExpand[i] |= cell.expandX;
			if (cell.colspan == 1) colW[cell.col] = Math.max(colW[cell.col], cell.prefWidth() + cell.padLeft + cell.padRight);
		}
		for (Cell cell : cells) {
			float extra = cell.prefWidth() + cell.padLeft + cell.padRight - sum(colW, cell.col, cell.col + cell.colspan);
			if (cell.colspan > 1 && extra > 0) for (int i = cell.col; i < cell.col + cell.colspan; i++) colW[i] += extra / cell.colspan;
		}
	}

	private static float share(float[] sizes, boolean[] expand, float space) {
		float total = sum(sizes, 0, sizes.length);
		int n = 0;
		for (boolean e : expand) if (e) n++;
		if (n == 0 || space <= total) return total;
		for (int i = 0; i < sizes.length; i++) if (expand[i]) sizes[i] += (space - total) / n;
		return space;
	}

	private static float offset(int align, float space, float size) {
		return align < 0 ? 0 : align > 0 ? space - size : (space - size) / 2;
	}

	/** Positions and sizes the cells' actors; a table never sized (0x0) first takes its preferred size. */
	public void layout() {
		measure();
		if (width == 0 && height == 0) {
			width = sum(colW, 0, colW.length);
			height = sum(rowH, 0, rowH.length);
		}
		needsLayout = false;
		laidWidth = width;
		laidHeight = height;
		float contentW = share(colW, colExpand, width), contentH = share(rowH, rowExpand, height);
		// Content is always centered horizontally in this stub. The table's alignment only moves
		// it vertically, through top() or the default center. libGDX's table layout can also align
		// content left or right.
		float left = offset(0, width, contentW);
		float top = height - offset(-alignY, height, contentH);
		for (Cell cell : cells) {
			Actor a = cell.actor;
			if (a == null) continue;
			float w = sum(colW, cell.col, cell.col + cell.colspan) - cell.padLeft - cell.padRight;
			float h = rowH[cell.row] - cell.padBottom;
			float aw = cell.fillX ? w : cell.prefWidth(), ah = cell.fillY ? h : cell.prefHeight();
			a.width = aw;
			a.height = ah;
			a.x = left + sum(colW, 0, cell.col) + cell.padLeft + offset(0, w, aw);
			a.y = top - sum(rowH, 0, cell.row + 1) + cell.padBottom + offset(cell.alignY, h, ah);
			if (a instanceof Table) ((Table) a).layout();
		}
	}

	private void validate() {
		if (needsLayout || width != laidWidth || height != laidHeight) layout();
	}

	@Override
	public void act(float delta) {
		validate();
		super.act(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		validate();
		super.draw(batch, parentAlpha);
	}

	@Override
	public Actor hit(float x, float y) {
		validate();
		return super.hit(x, y);
	}
}
