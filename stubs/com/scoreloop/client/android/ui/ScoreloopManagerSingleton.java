// Stand-in for the Scoreloop leaderboard SDK: no network; keeps the best score per mode in memory and answers the observer at once with status 1 when the score beats the mode's kept best (none kept counts as 0), else 0.
package com.scoreloop.client.android.ui;

import java.util.Map;
import java.util.TreeMap;

public class ScoreloopManagerSingleton {
	private static final ScoreloopManagerSingleton instance = new ScoreloopManagerSingleton();
	public final Map<Integer, Double> best = new TreeMap<Integer, Double>();
	private OnScoreSubmitObserver observer;

	public static ScoreloopManagerSingleton get() {
		return instance;
	}

	public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
		this.observer = observer;
	}

	public void onGamePlayEnded(Double score, Integer mode) {
		Double old = best.get(mode);
		boolean better = score > (old == null ? 0 : old);
		if (better || old == null)
			best.put(mode, score);
		if (observer != null)
			observer.onScoreSubmit(better ? 1 : 0, null);
	}
}
