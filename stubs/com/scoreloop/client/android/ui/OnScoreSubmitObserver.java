// Stand-in for the Scoreloop leaderboard SDK's submit callback: see ScoreloopManagerSingleton.
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
	void onScoreSubmit(int status, Exception error);
}
