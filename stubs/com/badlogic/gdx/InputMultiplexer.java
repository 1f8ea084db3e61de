// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): hands each event to its processors in order until one takes it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike libGDX's multiplexer, this stub forwards only key down and up, touch down and up, and
 * drag events, with no typed-key or scroll handling.
 */
public class InputMultiplexer implements InputProcessor {
	private final List<InputProcessor> processors = new ArrayList<InputProcessor>();

	public InputMultiplexer(InputProcessor... processors) {
		this.processors.addAll(Arrays.asList(processors));
	}

	public void addProcessor(InputProcessor processor) {
		processors.add(processor);
	}

	public void clear() {
		processors.clear();
	}

	public boolean keyDown(int keycode) {
		for (int i = 0; i < processors.size(); i++)
			if (processors.get(i).keyDown(keycode)) return true;
		return false;
	}

	public boolean keyUp(int keycode) {
		for (int i = 0; i < processors.size(); i++)
			if (processors.get(i).keyUp(keycode)) return true;
		return false;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		for (int i = 0; i < processors.size(); i++)
			if (processors.get(i).touchDown(x, y, pointer, button)) return true;
		return false;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		for (int i = 0; i < processors.size(); i++)
			if (processors.get(i).touchUp(x, y, pointer, button)) return true;
		return false;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		for (int i = 0; i < processors.size(); i++)
			if (processors.get(i).touchDragged(x, y, pointer)) return true;
		return false;
	}
}
