package com.my.game.linkup;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * The one 800x480 camera that every screen draws with, and the input processors of the screen
 * on show. GameMain puts getInput() on Gdx.input.
 */
public class CameraCenter {
	private static CameraCenter instance;
	private final OrthographicCamera mCamera480 = new OrthographicCamera(800, 480);
	private final InputMultiplexer mInput = new InputMultiplexer();

	public static CameraCenter getInstance() {
		return instance != null ? instance : (instance = new CameraCenter());
	}

	public OrthographicCamera getCamera480() {
		return mCamera480;
	}

	public InputMultiplexer getInput() {
		return mInput;
	}

	public void ClearInput() {
		mInput.clear();
	}

	public void AddInput(InputProcessor processor) {
		mInput.addProcessor(processor);
	}
}
