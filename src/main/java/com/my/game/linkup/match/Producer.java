/*
 * The source of board settings for an endless mode, which GameMain passes to GameScreen.NewMode.
 */
package com.my.game.linkup.match;

import com.my.game.linkup.GameAttribute;

public interface Producer {
	void init();

	void next();

	GameAttribute get();
}
