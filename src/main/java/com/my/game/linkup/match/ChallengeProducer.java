/*
 * Produces the run of GameAttribute settings for a timed challenge. init builds level 1 on a 6x10
 * board with 100 time, and each next() changes that same object in place for the following level.
 * get hands the object out, so init must run before next or get.
 */
package com.my.game.linkup.match;

import com.my.game.linkup.GameAttribute;

import java.util.Random;

public class ChallengeProducer implements Producer {
	private final int sum_time =100;
	private GameAttribute attribute;
	private Random mRandom = new Random();
	float score = 0;
	
	@Override
	public void init() {
		attribute = new GameAttribute();
		attribute.id = 1;
		attribute.row = 6;
		attribute.column = 10;
		attribute.timeadd = true;
		attribute.orientation = GameAttribute.NORMAL;
		attribute.time= sum_time;
		attribute.all_time= sum_time;
		attribute.show_score=true;
		attribute.selfupdate = true;
		attribute.single = 6;
		attribute.ToolInitAutoAdd();
	}
	int subtime = 0;
	public void debuglevel(){
		int single = 4+(52-2*attribute.single)%4/2;
		System.out.print("level: "+attribute.id+" single: "+(single+attribute.single)+" time: "+attribute.time+"\n");
	}
	@Override
	public void next() {
			attribute.RewardScore();
			attribute.id ++;
			// single becomes 6..20, since nextInt(15) gives 0..14. For time, a level at 97 becomes
			// 100 because 102 >= 100, and one at 90 becomes 95.
			attribute.single = mRandom.nextInt(15);
			attribute.single+=6;
			attribute.MapRandom();
			
			// time grows by 5 per level, capped at 100
			if((attribute.time+5)>=sum_time){
				attribute.time =sum_time;
			}
			else{
				attribute.time +=5;
			}
	}

	@Override
	public GameAttribute get() {
		return attribute;
	}
}
