// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): actor container drawing, hit-testing and routing touches to children.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;

public class Group extends Actor {
	final List<Actor> children = new ArrayList<Actor>();
	private final Vector2 point = new Vector2();

	public Group() {
		super();
	}

	public void addActor(Actor actor) {
		addActorAt(children.size(), actor);
	}

	public void addActorAt(int index, Actor actor) {
		actor.remove();
		children.add(Math.min(index, children.size()), actor);
		actor.parent = this;
	}

	public void removeActor(Actor actor) {
		if (children.remove(actor)) actor.parent = null;
	}

	public List<Actor> getActors() {
		return children;
	}

	public void clear() {
		for (Actor a : children) a.parent = null;
		children.clear();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor a : children.toArray(new Actor[0])) a.act(delta);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		Matrix4 old = batch.getTransformMatrix().cpy();
		Matrix4 m = old.cpy().translate(x, y, 0);
		// The origin scale is applied only when transform is set, and rotation is never applied to
		// the children. A libGDX Group with transform set draws its children both rotated and
		// scaled around its origin.
		if (transform && (scaleX != 1 || scaleY != 1)) m.translate(originX, originY, 0).scale(scaleX, scaleY, 1).translate(-originX, -originY, 0);
		batch.setTransformMatrix(m);
		float alpha = parentAlpha * color.a;
		for (Actor a : children.toArray(new Actor[0]))
			if (a.visible) a.draw(batch, alpha);
		batch.setTransformMatrix(old);
	}

	@Override
	public Actor hit(float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor c = children.get(i);
			if (!c.visible || !c.touchable) continue;
			point.x = x;
			point.y = y;
			c.parentToLocal(point);
			Actor h = c.hit(point.x, point.y);
			if (h != null) return h;
		}
		return null;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor c = children.get(i);
			if (!c.visible || !c.touchable) continue;
			point.x = x;
			point.y = y;
			c.parentToLocal(point);
			float cx = point.x, cy = point.y;
			if (c.hit(cx, cy) == null || !c.touchDown(cx, cy, pointer)) continue;
			Stage s = getStage();
			if (s != null && pointer >= 0 && pointer < s.focus.length && s.focus[pointer] == null) s.focus[pointer] = c;
			return true;
		}
		return false;
	}
}
