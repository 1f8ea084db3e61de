/*
 * Holds one level's settings and running state: board size, lock state, time budget, tool counts,
 * flicker options and score. update derives the time budget, star thresholds and tool counts from
 * row, column and the tool fields unless selfupdate is set, and GetStar later grades the time used
 * against those thresholds. Flicker timing, flicker cells, layouts and tool counts draw on random
 * numbers.
 */
package com.my.game.linkup;

import java.util.Random;

public class GameAttribute {
	public static final float FADE_TIME = 10f;

	public static final int COMBO1 = 1;
	public static final int COMBO2 = 2;
	public static final int COMBO3 = 3;
	public static final int COMBO4 = 4;
	public static final int COMBO5 = 5;
	public static final int COMBO6 = 6;
	public static final int COMBO10 = 10;
	public static final int COMBO15 = 15;
	public static final int COMBO20 = 20;
	public static final int COMBO25 = 25;
	public static final int COMBO30 = 30;
	public static final int COMBO35 = 35;
	public static final int COMBO40 = 40;
	public static final int COMBO45 = 45;
	public static final int COMBO50 = 50;

	/**
	 * Multiplier doubles per combo up to 4 (2, 4, 8, 16), then 32 for 5 to 9, 64 for 10 to 19, 128
	 * for 20 to 29, 256 from 30; 0 or less gives 1.
	 */
	public static int RewardDouble(int combo)
	{
		if(combo == COMBO1){
			return 2;
		}
		else if(combo == COMBO2){
			return 4;
		}
		else if(combo == COMBO3){
			return 8;
		}
		else if(combo == COMBO4){
			return 16;
		}
		else if(combo >= COMBO5 && combo < COMBO10){
			return 32;
		}
		else if(combo >= COMBO10 && combo < COMBO20){
			return 64;
		}
		else if(combo >= COMBO20 && combo < COMBO30){
			return 128;
		}
		else if(combo >= COMBO30){
			return 256;
		}
		return 1;
	}

	public static final int NORMAL = 0;
	public static final int LAST = 11;
	public static final int LEFT = 1;
	public static final int TOP = 2;
	public static final int RIGHT = 3;
	public static final int BOTTOM = 4;
	public static final int TOP_BOTTOM = 5;
	public static final int TOP_BOTTOM_CENTER = 6;
	public static final int LEFT_RIGHT = 7;
	public static final int LEFT_RIGHT_CENTER = 8;
	public static final int CENTER = 9;
	public static final int SURROUND = 10;

	public static final int STATE_LOCK = 1;
	public static final int STATE_UNLOCK = 2;
	public static final int STATE_FINISH = 3;

	public static final int MAX_COMBO = 32;

	/**
	 * Board-size thresholds in cells (row times column), read by ToolInitAutoAdd.
	 */
	public static int	SMALL_MAP						 = 50;
	public static int	MEDIUM_MAP					 	 = 60;
	public static int	LARGE_MAP						 = 70;

	public int lock = STATE_LOCK;
	public int row = 4;
	public int column = 4;
	public int id = 1;
	public boolean timeadd = false;
	public boolean show_score = false;
	public int time = 0;
	public int all_time = 0;
	public int orientation = NORMAL;
	public boolean open_flicker = false;
	public float flicker_time = 0.2f;
	public int flicker_probability = 1;
	public int flicker_probability_all = 2;
	public float all_flicker_time = 0;
	Random mFlickerRandom = new Random();
	/**
	 * Extra time for a combo only when timeadd is set, else 0; e.g. combo 7 gives 1.3.
	 */
	public float RewardTime(int combo){
		float reward = 0;
		if(timeadd){
			if(combo >= COMBO1 && combo < COMBO6){
				reward = 1;
			}
			else if(combo >= COMBO6 && combo < COMBO10){
				reward = 1.3f;
			}
			else if(combo >= COMBO10 && combo < COMBO20){
				reward = 1.5f;
			}
			else if(combo >= COMBO20 && combo < COMBO30){
				reward = 1.8f;
			}
			else if(combo >= COMBO30){
				reward = 2;
			}
		}
		return reward;
	}

	public int bomb = 1;
	public int find = 1;
	public int refush = 1;
	public int timetool = 1;

	public int score = 0;
	private int base_score = 10;
	public int star_best_time = 1;
	public int current_max_combox = 0;
	public int star_number = 0;
	public int star_better_time = 1;
	public int bomb_times = 1;
	public int find_times = 1;
	public int refush_times = 1;
	public int old_bomb_times = 1;
	public int old_find_times = 1;
	public int old_refush_times = 1;
	public int single = 0;
	
	public boolean selfupdate = false;

	/**
	 * Score base grows with level, e.g. id 3 gives 30; RewardScore adds remaining time times this.
	 */
	public int BaseScore() {
		return id * 10;
	}

	public void RewardScore() {
		int reward_score = time * BaseScore();
		score += reward_score;
	}

	public void ReStart() {
	}

	/**
	 * Each call lowers the interval by id*0.01 for ids up to 10, so repeated calls keep lowering
	 * it; e.g. id 5 from 0.2 gives 0.15.
	 */
	public void RefushFlickerTime() {
		if (id <= 10) {
			flicker_time -= (id) * 0.01f;
		} else {
			flicker_time = 0.1f;
		}

	}

	/**
	 * Every flicker_time seconds, with chance flicker_probability in flicker_probability_all (1 in
	 * 2 by default), picks a random cell, writes it into point and returns true.
	 */
	public boolean updateFlicker(float delta, Point point) {
		boolean found = false;
		if (open_flicker) {
			all_flicker_time += delta;

			if (all_flicker_time >= flicker_time) {
				all_flicker_time = 0;
				int temp = mFlickerRandom.nextInt(flicker_probability_all);
				temp ++;
				if (temp == flicker_probability) {
					int row1 = mFlickerRandom.nextInt(row);
					int col1 = mFlickerRandom.nextInt(column);
					// point.x holds the row and point.y the column, as map indices: the board's
					// cells start at 1, inside the empty border.
					point.x = row1 + 1;
					point.y = col1 + 1;
					found = true;
				}
			}
		}
		return found;
	}

	public void MapRandomNormal() {
		// nextInt(22) gives 0 to 21; 11 and up fall back to NORMAL, so NORMAL comes 12 times in
		// 22, each other layout once in 22.
		orientation = mFlickerRandom.nextInt(22);
		if (orientation >= LAST)
			orientation = NORMAL;
	}

	public void MapRandom() {

		// nextInt(LAST) already stays below LAST, so each layout, NORMAL included, is 1 in 11.
		orientation = mFlickerRandom.nextInt(LAST);

		if (orientation >= LAST)
			orientation = NORMAL;
	}

	public int GetState(){
		return lock;
	}

	public GameAttribute() {

	}

	public void ToolRandom(Random mRandom) {
		// Each tool count becomes 1 or 2.
		bomb = mRandom.nextInt(2);
		bomb += 1;
		refush = mRandom.nextInt(2);
		refush += 1;
		find = mRandom.nextInt(2);
		find += 1;
		timetool = mRandom.nextInt(2);
		timetool += 1;
	}

	/**
	 * Tool uses scale with board size: under 60 cells 1, 60 to 70 gives 2, over 70 gives 3; e.g.
	 * 8x8 = 64 gives 2.
	 */
	public void ToolInitAutoAdd() {
		int number = 1;
		if (row*column < MEDIUM_MAP)
		{
			number = 1;
		} else if (row*column <= LARGE_MAP && row *column >= MEDIUM_MAP) {
			number = 2;
		} else if (row*column > LARGE_MAP) {
			number = 3;
		}

		bomb_times = number;
		find_times = number;
		refush_times = number;
		BackupTimes();

	}

	/**
	 * Doubling then subtracting one turns 1, 2, 3 into 1, 3, 5, which become the new restore
	 * point.
	 */
	public void ToolInitNotAutoAdd() {
		ToolInitAutoAdd();
		bomb_times *= 2;
		find_times *= 2;
		refush_times *= 2;
		bomb_times--;
		find_times--;
		refush_times--;

		BackupTimes();

	}

	public void BackupTimes() {
		old_bomb_times = bomb_times;
		old_find_times = find_times;
		old_refush_times = refush_times;
	}

	public void RecoveryTimes() {
		bomb_times = old_bomb_times;
		find_times = old_find_times;
		refush_times = old_refush_times;
	}

	private int GetSingleTime(){
		return single + bomb + find + refush;
	}

	/**
	 * One unit per cell, plus 10 with flicker; without timeadd a third of the single-time sum is
	 * added by integer division, then hard_time, and the result is also all_time. E.g. 6x6, no
	 * timeadd or flicker, tools 1,1,1, single 0, hard 10: 36+1+10 = 47.
	 */
	public int InitTime(int hard_time) {
		if(timeadd)
		{
			time = row * column  ;
			if (open_flicker)
				time += 10;
		}
		else
		{
			time = row * column  ;
			time += GetSingleTime() / 3;
			if (open_flicker)
				time += 10;
		}
		time += hard_time;
		all_time = time;
		return time;
	}

	public int GetTime() {
		// Cells plus 6 plus the single-time sum; e.g. 4x4 with tools 1,1,1 gives 25.
		return row * column - 16 + 22 + GetSingleTime() ;
	}
	
	public int GetTime2()
	{
		return GetSingleTime() + 23 * 2;
	}

	public int timed() {
		return all_time - time;
	}
	public int update(){

		// With selfupdate set, the stored budget stays and nothing is recomputed.
		if(selfupdate){
			return all_time;
		}
		else{
			time = InitTime(10);
			// Best star needs half the cells plus the single-time sum; better star allows 70% of
			// the budget, truncated, e.g. budget 47 gives 47 - 14 = 33.
			star_best_time = (row * column / 2)  + GetSingleTime();
			star_better_time = time - (int) (time*0.3f );
			all_time = time;
			RecoveryTimes();
			ToolInitNotAutoAdd();
			return all_time;
		}
	}
	public int FinishTime(){
		return all_time - time;
	}
	
	/**
	 * Setter returning this so calls can be chained.
	 */
	public GameAttribute id(int id){
		this.id = id;
		return this;
	}
	public int GetStars()
	{
		return star_number;
	}

	/**
	 * One star always, one more if time used is within star_better_time and another within
	 * star_best_time; e.g. used 20 against 33 and 21 gives 3.
	 */
	public int GetStar() {
		star_number = 1;
		if (FinishTime() <= star_better_time)
			star_number++;
		if (FinishTime() <= star_best_time)
			star_number++;
		return star_number;
	}
}
