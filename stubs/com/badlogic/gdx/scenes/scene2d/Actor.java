// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): scene-graph node with public transform fields and actions.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Actor {
	public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
	public final Color color = new Color(1, 1, 1, 1);
	public boolean visible = true, touchable = true;
	/** Scales a Group's children around its origin; only stored on other actors (MainScreen sets it on an ImageButton). */
	public boolean transform;
	public Group parent;
	final List<Action> actions = new ArrayList<Action>();
	Stage stage;

	/**
	 * Draws nothing in this stub, whereas the engine's Actor declares draw abstract and leaves it
	 * to subclasses.
	 */
	public void draw(SpriteBatch batch, float parentAlpha) {
	}

	/**
	 * Tests the local box from (0,0) to (width,height) by default, whereas the engine's Actor
	 * declares hit abstract.
	 */
	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	/**
	 * Ignores every touch by returning false, whereas the engine's Actor declares the touch
	 * handlers abstract.
	 */
	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchUp(float x, float y, int pointer) {
	}

	public void touchDragged(float x, float y, int pointer) {
	}

	public void act(float delta) {
		for (int i = 0; i < actions.size(); i++) {
			Action a = actions.get(i);
			a.act(delta);
			if (a.isDone() && actions.remove(a)) i--;
		}
	}

	public void action(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	public void clearActions() {
		for (Action a : actions.toArray(new Action[0])) a.finish();
		actions.clear();
	}

	public void remove() {
		if (parent != null) parent.removeActor(this);
	}

	public Stage getStage() {
		Actor a = this;
		while (a.parent != null) a = a.parent;
		return a.stage;
	}

	public void toLocalCoordinates(Vector2 stageCoords) {
		if (parent != null) parent.toLocalCoordinates(stageCoords);
		parentToLocal(stageCoords);
	}

	void parentToLocal(Vector2 v) {
		float px = v.x - x, py = v.y - y;
		if ((transform || !(this instanceof Group)) && (scaleX != 1 || scaleY != 1 || rotation != 0)) {
			double r = Math.toRadians(-rotation), c = Math.cos(r), s = Math.sin(r);
			px -= originX;
			py -= originY;
			float rx = (float) (px * c - py * s), ry = (float) (px * s + py * c);
			px = rx / scaleX + originX;
			py = ry / scaleY + originY;
		}
		v.x = px;
		v.y = py;
	}
}
