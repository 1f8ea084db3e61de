/*
 * Larger MatchProducer variant on a 7x12 board starting at single 8. Every level gets
 * InitTime(15), and from level 2 on, next() also reshuffles the map with MapRandomNormal.
 */
package com.my.game.linkup.match;

import com.my.game.linkup.GameAttribute;

public class UltimateProducer extends MatchProducer{
	
	@Override
	public void init() {
		attribute = new GameAttribute();
		attribute.id = 1;
		attribute.row = 7;
		attribute.column = 12;
		attribute.timeadd = true;
		attribute.orientation = GameAttribute.NORMAL;
		attribute.show_score=true;
		attribute.selfupdate = true;
		attribute.single = 8;
		attribute.ToolInitAutoAdd();
		attribute.InitTime(15);
	}
	@Override
	public void debuglevel() {
		int single = 4+(52-2*attribute.single)%4/2;
		System.out.print("level: "+attribute.id+" single: "+(single+attribute.single)+" time: "+attribute.time+"\n");
	}
	int subtime = 0;
	@Override
	public void next() {
			attribute.RewardScore();
			attribute.id ++;
			// single climbs from 8 to 30 and then wraps back to 8.
			attribute.single ++;
			
			if(attribute.single>30)
				attribute.single = 8;
			
			attribute.InitTime(15);
			attribute.MapRandomNormal();
	}
	
}
