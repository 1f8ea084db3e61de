package com.my.game.linkup.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;

/**
 * Pages a wide widget sideways. A drag moves it and on release it snaps to a page, step pixels
 * apart; a touch that hardly moved is passed on to the actor under it as a tap.
 */
public class MyFlickScrollPane extends Group {
	public interface PageChange {
		void changePage(int i);
	}

	private static final float TAP = 10;
	private final Actor widget;
	private Rectangle cullingArea;
	private PageChange listener;
	private float step = 800;
	private int maxPage;
	private int page;
	private float startX, startY, startWidgetX;

	public MyFlickScrollPane(Actor widget) {
		this.widget = widget;
		addActor(widget);
	}

	/**
	 * Touches outside this area (in the pane's coordinates) are not taken.
	 */
	public void setCullingArea(Rectangle cullingArea) {
		this.cullingArea = cullingArea;
	}

	public void setPageListen(PageChange listener) {
		this.listener = listener;
	}

	public void setStep(float step) {
		this.step = step;
	}

	/**
	 * maxPage is the index of the last page; the pane starts on page 0.
	 */
	public void setPage(int maxPage) {
		this.maxPage = maxPage;
	}

	private void sizeWidget() {
		if (widget instanceof Table) {
			widget.width = ((Table) widget).getPrefWidth();
			widget.height = ((Table) widget).getPrefHeight();
		}
		widget.y = height - widget.height;
	}

	@Override
	public void act(float delta) {
		sizeWidget();
		super.act(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		sizeWidget();
		super.draw(batch, parentAlpha);
	}

	@Override
	public Actor hit(float x, float y) {
		if (x < 0 || x >= width || y < 0 || y >= height) {
			return null;
		}
		return cullingArea == null || cullingArea.contains(x, y) ? this : null;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		sizeWidget();
		widget.clearActions();
		startX = x;
		startY = y;
		startWidgetX = widget.x;
		return true;
	}

	@Override
	public void touchDragged(float x, float y, int pointer) {
		widget.x = startWidgetX + x - startX;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		float dx = x - startX;
		if (Math.abs(dx) < TAP && Math.abs(y - startY) < TAP) {
			widget.x = startWidgetX;
			tap(x, y, pointer);
			snap(page);
			return;
		}
		int target = Math.round(-widget.x / step);
		if (target == page) {
			if (dx < -step / 5) {
				target++;
			} else if (dx > step / 5) {
				target--;
			}
		}
		snap(Math.max(0, Math.min(maxPage, target)));
	}

	private void snap(int target) {
		widget.action(MoveTo.$(-target * step, widget.y, 0.3f));
		if (target != page) {
			page = target;
			if (listener != null) {
				listener.changePage(page);
			}
		}
	}

	private void tap(float x, float y, int pointer) {
		Actor actor = widget.hit(x - widget.x, y - widget.y);
		if (actor == null) {
			return;
		}
		float ax = x, ay = y;
		for (Actor a = actor; a != this; a = a.parent) {
			ax -= a.x;
			ay -= a.y;
		}
		if (actor.touchDown(ax, ay, pointer)) {
			actor.touchUp(ax, ay, pointer);
		}
	}
}
