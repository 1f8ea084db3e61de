/*
 * Turns game events reported through WorldRender.GameSoundListen into sound effects from Assets.
 * Several events have empty handlers and make no sound.
 */
package com.my.game.linkup.world;

import com.my.game.linkup.Assets;
import com.my.game.linkup.lib.GameLib;

public class GameSound implements WorldRender.GameSoundListen{

	@Override
	public void click_icon() {
		Assets.playSound(Assets.mSelectSound);
	}

	@Override
	public void click_bomb(boolean doit) {
		// true starts the timer sound looping; false stops it.
		if(doit){
			Assets.playSoundLoop(Assets.mTimerSound);
		}
		else {
			Assets.mTimerSound.stop();
		}
	}

	@Override
	public void click_refush() {
		
	}

	@Override
	public void click_promit() {
		
	}

	@Override
	public void refush_sound() {
		// GameLib.change_flag works as a one-shot trigger: the refresh sound plays only while the
		// flag is set, and clearing it keeps later calls silent until the flag is set again.
		if(GameLib.change_flag){
			Assets.playSound(Assets.mRefushSound);
			GameLib.change_flag = false;
		}
	}

	@Override
	public void backgound_sound() {
		
	}

	@Override
	public void begin_sound() {
		Assets.playSound(Assets.mBeginSound);
	}

	@Override
	public void timeout_sound() {
		
	}

	@Override
	public void gameover_sound() {
		
	}

	@Override
	public void gameok_sound() {
		Assets.playSound(Assets.mYesSound);
		
	}

	@Override
	public void select_error() {
		Assets.playSound(Assets.mSelectSound);
	}

	@Override
	public void bobm_sound() {
		Assets.playSound(Assets.mBombSound);
	}

	@Override
	public void remove_sound() {
		Assets.playSound(Assets.mLightingSound);
	}

}
