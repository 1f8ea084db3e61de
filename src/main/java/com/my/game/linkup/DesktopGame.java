/*
 * Starts the game on the desktop: main sets language code "zh", hands this resolver to the shared
 * GameMain and opens an 800 by 480 LWJGL window. Only clearGame and newGame do anything here,
 * passing through to GameMain; every other callback is empty.
 */
package com.my.game.linkup;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.my.game.lib.ActionResolver;
import com.my.game.lib.ScreenBase;

public class DesktopGame implements ActionResolver {
	static DesktopGame game = new DesktopGame();
	static GameMain aGameMain = new GameMain(false,true);
	public static void main (String[] argv) {
		Assets.InitLan("zh");
		aGameMain.mActionResolver=game;
		new LwjglApplication(aGameMain, "Game", 800, 480, false);
	}
	
	@Override
	public void showMyList() {
		
	}
	
	@Override
	public void uploadScore() {
		
	}

	@Override
	public void showMyShare() {
		
	}

	@Override
	public void showAd() {
		
	}

	@Override
	public void hideAd() {
		
	}

	@Override
	public void loadMusic() {
		
	}

	@Override
	public void trackerBeginGame() {
		
	}

	@Override
	public void trackerHighScore() {
		
	}

	@Override
	public void trackerLeaderBoard() {
		
	}

	@Override
	public void trackerGameOver() {
		
	}

	@Override
	public void trackerUploadScore() {
		
	}

	@Override
		public void clearGame() {
			aGameMain.ClearGame();
		}

		@Override
		public void exitGame() {
			
		}

		@Override
		public void newGame(ScreenBase screen) {
			aGameMain.GoonGame(screen);
		}

		@Override
		public void DownloadGame() {
			
		}
		@Override
		public void showCPAd(boolean show) {
			
		}
		@Override
		public void showZuma() {
			
		}
		@Override
		public void zhifu(Object obj, int paynum) {
			
		}

}
