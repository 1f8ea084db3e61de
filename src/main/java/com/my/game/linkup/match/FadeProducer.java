/*
 * Flicker variant of MatchProducer on a 5x8 board, reusing its attribute field and get. init turns
 * flicker on and sets the time through InitTime(10). timeadd ends up false because the later
 * assignment overrides the earlier true.
 */
package com.my.game.linkup.match;

import com.my.game.linkup.GameAttribute;

public class FadeProducer extends MatchProducer{

	int time_seed =0;
	@Override
	public void init() {
		attribute = new GameAttribute();
		attribute.id = 1;
		attribute.row = 5;
		attribute.column = 8;
		attribute.timeadd = true;
		attribute.orientation = GameAttribute.NORMAL;
		attribute.show_score=true;
		attribute.selfupdate = true;
		attribute.single = 4;
		attribute.ToolInitNotAutoAdd();
		attribute.open_flicker = true;
		attribute.timeadd = false;
		attribute.InitTime(10);
	}
	@Override
	public void debuglevel() {
		int single = 4+(52-2*attribute.single)%4/2;
		System.out.print("level: "+attribute.id+" single: "+(single+attribute.single)+" time: "+attribute.time+"\n");
	}
	int subtime = 0;
	@Override
	public void next() {
		attribute.open_flicker = true;
		attribute.RewardScore();
		attribute.id ++;
		// single cycles 4..12, so 12 becomes 13 and wraps to 4. While id is at most 10,
		// flicker_time drops by id*0.01, for example 0.02 when id becomes 2. After that it is held
		// at 0.1.
		attribute.single ++;
		if(attribute.single>12)
			attribute.single = 4;
		if(attribute.id<=10)
			attribute.flicker_time-=(attribute.id*0.01);
		else
			attribute.flicker_time=0.1f;
		attribute.InitTime(15);
	}
	
}
