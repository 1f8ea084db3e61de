// Stand-in for the Scoreloop leaderboard screen: shows the kept best score of the mode in the intent extra "mode" as plain text.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LeaderboardsScreenActivity extends Activity {
	TextView text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int mode = getIntent().getIntExtra("mode", 0);
		Double best = ScoreloopManagerSingleton.get().best.get(mode);
		text = new TextView(this);
		text.setText("mode " + mode + ": " + (best == null ? "-" : String.valueOf(best.intValue())));
		setContentView(text);
	}
}
