// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): root of a scene graph with its own camera and batch; routes touches to actors.
package com.badlogic.gdx.scenes.scene2d;

import java.util.Arrays;
import java.util.List;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class Stage implements InputProcessor {
	private final float width, height;
	private Camera camera;
	private final SpriteBatch batch = new SpriteBatch();
	private final Group root = new Group();
	final Actor[] focus = new Actor[20];
	private final Vector2 point = new Vector2();
	private final Vector3 screen = new Vector3();

	/**
	 * This stub ignores stretch and always keeps the given width and height. When stretch is
	 * false, libGDX's Stage enlarges one of the two to match the screen's aspect ratio.
	 */
	public Stage(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
		camera = new OrthographicCamera(width, height);
		root.width = width;
		root.height = height;
		root.stage = this;
	}

	public float width() {
		return width;
	}

	public float height() {
		return height;
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
	}

	public Group getRoot() {
		return root;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public List<Actor> getActors() {
		return root.getActors();
	}

	public Actor hit(float stageX, float stageY) {
		point.x = stageX;
		point.y = stageY;
		root.parentToLocal(point);
		return root.hit(point.x, point.y);
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		camera.update();
		if (!root.visible) return;
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	public void clear() {
		root.clear();
		Arrays.fill(focus, null);
	}

	public void toStageCoordinates(int screenX, int screenY, Vector2 out) {
		camera.unproject(screen.set(screenX, screenY, 0));
		out.x = screen.x;
		out.y = screen.y;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		if (pointer < 0 || pointer >= focus.length) return false;
		focus[pointer] = null;
		if (!root.visible || !root.touchable) return false;
		toStageCoordinates(x, y, point);
		root.parentToLocal(point);
		return root.touchDown(point.x, point.y, pointer);
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		Actor f = pointer >= 0 && pointer < focus.length ? focus[pointer] : null;
		if (f == null) return false;
		toStageCoordinates(x, y, point);
		f.toLocalCoordinates(point);
		f.touchDragged(point.x, point.y, pointer);
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		Actor f = pointer >= 0 && pointer < focus.length ? focus[pointer] : null;
		if (f == null) return false;
		focus[pointer] = null;
		toStageCoordinates(x, y, point);
		f.toLocalCoordinates(point);
		f.touchUp(point.x, point.y, pointer);
		return true;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}
}
