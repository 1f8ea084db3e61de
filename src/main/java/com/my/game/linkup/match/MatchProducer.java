/*
 * Base level producer that keeps one GameAttribute, which init creates at level 1 on a 6x10 board.
 * Each next() rewards the score, bumps id and single, and resets time. Calling next or get before
 * init finds attribute null.
 */
package com.my.game.linkup.match;

import com.my.game.linkup.GameAttribute;

import java.util.Random;

public class MatchProducer implements Producer {

	protected GameAttribute attribute;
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
		attribute.show_score=true;
		attribute.selfupdate = true;
		attribute.single = 6;
		attribute.ToolInitAutoAdd();
		attribute.InitTime(5);
	}
	public void debuglevel(){
		// Example: with single 6, (52-12)%4/2 is 0, so 10 is printed. With single 7, (52-14)%4/2
		// is 1, so 12 is printed.
		int single = 4+(52-2*attribute.single)%4/2;
		System.out.print("level: "+attribute.id+" single: "+(single+attribute.single)+" time: "+attribute.time+"\n");
	}
	int subtime = 0;
	@Override
	public void next() {
			attribute.RewardScore();
			attribute.id ++;
			// single climbs from 6 to 18 and then wraps back to 6.
			attribute.single ++;
			
			if(attribute.single>18)
				attribute.single = 6;
			
			attribute.InitTime(5);
		
	}

	@Override
	public GameAttribute get() {
		return attribute;
	}
}
