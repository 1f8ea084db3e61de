/*
 * Checks the numbers behind the game's rules with JUnit: GameAttribute's combo multiplier and
 * bonus time, the time limit, star thresholds and bomb count that update() gives a 6 by 6 board,
 * the Progress time bar's countdown, pause and timeout callback, and the score text of
 * ScoreAnimation. Each test builds its own objects, so no state passes between them.
 */
package com.my.game.linkup;

import static org.junit.Assert.assertEquals;

import com.my.game.lib.ScoreAnimation;
import com.my.game.lib.ui.Progress;

import org.junit.Test;

/** The scoring, star and timer rules that a board's play rests on. */
public class RulesTest {
	@Test
	public void comboDoublesTheScoreAndAddsTime() {
		// The multiplier rises in steps rather than with every combo: combo 9 still gives 32,
		// while combo 10 gives 64.
		assertEquals(1, GameAttribute.RewardDouble(0));
		assertEquals(16, GameAttribute.RewardDouble(4));
		assertEquals(32, GameAttribute.RewardDouble(9));
		assertEquals(64, GameAttribute.RewardDouble(10));
		assertEquals(256, GameAttribute.RewardDouble(40));
		GameAttribute attribute = new GameAttribute();
		// Bonus time stays zero while timeadd is false.
		assertEquals(0, attribute.RewardTime(3), 0);
		attribute.timeadd = true;
		assertEquals(1.3f, attribute.RewardTime(6), 0);
		assertEquals(2f, attribute.RewardTime(30), 0);
	}

	@Test
	public void starsGoByTheTimeUsed() {
		GameAttribute attribute = new GameAttribute();
		attribute.row = attribute.column = 6;
		attribute.update();
		assertEquals(47, attribute.all_time);
		assertEquals(21, attribute.star_best_time);
		assertEquals(33, attribute.star_better_time);
		assertEquals(1, attribute.bomb_times);
		// time holds the seconds left, so this means 21 seconds used, which is exactly the
		// three-star limit and still earns 3.
		attribute.time = attribute.all_time - 21;
		assertEquals(3, attribute.GetStar());
		attribute.time = attribute.all_time - 33;
		assertEquals(2, attribute.GetStar());
		attribute.time = 0;
		assertEquals(1, attribute.GetStar());
	}

	@Test
	public void timeBarCountsDownPausesAndTimesOut() {
		// A one-element array lets the anonymous listener count timeouts while the local stays
		// final.
		final int[] timeouts = { 0 };
		Progress bar = new Progress(1, null, null, null, null, 0, 0, 100, 20, 20);
		bar.SetListen(new Progress.GameTimeOut() {
			public void timeout(int id) {
				timeouts[0]++;
			}

			public void changetime(int id, float time) {
			}

			public void timeupdate(int id, float time) {
			}

			public String changetext() {
				return "";
			}
		});
		bar.SetTime(10);
		bar.update(4);
		bar.StepAdd(6);
		bar.update(9);
		assertEquals(0, timeouts[0]);
		bar.pause();
		// Five seconds pass while paused and no timeout fires; the two seconds after resume end
		// the time.
		bar.update(5);
		assertEquals(0, timeouts[0]);
		bar.resume();
		bar.update(2);
		assertEquals(1, timeouts[0]);
	}

	@Test
	public void shownScoreClimbsInEighths() {
		ScoreAnimation score = new ScoreAnimation("S");
		score.update(100);
		assertEquals("S12", score.GetScoreStr());
		// update sets a new target rather than adding to the old one, since 100 followed by 5
		// leaves 5.
		score.update(5);
		assertEquals(5, score.GetScore());
	}
}
