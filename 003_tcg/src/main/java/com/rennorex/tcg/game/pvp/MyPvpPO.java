/*
 * Groups a player's persisted data for five PvP modes and forwards lifecycle calls to them.
 * initialize creates any missing sub-object and initializes each one with the master, so the later
 * update and span calls can assume none is null. Not every mode receives every event: update skips
 * champion, onDaySpan skips arena and across, and only ladder gets onWeekSpan.
 */
package com.rennorex.tcg.game.pvp;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.across.po.MyAcrossPO;
import com.rennorex.tcg.game.pvp.arena.po.MyArenaPO;
import com.rennorex.tcg.game.pvp.champion.po.MyChampionPO;
import com.rennorex.tcg.game.pvp.crosspvp.po.MyCrossPvpPO;
import com.rennorex.tcg.game.pvp.ladder.po.MyLadderPO;

/** 
 * 我的pvp数据
 */
@ApiClass(note = "我的pvp数据")
public class MyPvpPO extends MPO {

	@ApiField(note = "演武场")
	@MongoMark
	public MyArenaPO arena;
	
	@ApiField(note = "跨服竞技场")
	@MongoMark
	public MyAcrossPO across;
	
	@ApiField(note = "冠军赛")
	@MongoMark
	public MyChampionPO champion;
	
	@ApiField(note = "跨服天梯赛")
	@MongoMark
	public MyLadderPO ladder;
	
	@ApiField(note = "跨服演武场")
	@MongoMark
	public MyCrossPvpPO crossPvp;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		
		// A sub-object absent from stored data is created fresh, and each one, new or loaded, is
		// then initialized with the master.
		if (arena == null)
			arena = new MyArenaPO();
		
		arena.initialize(master);
		
		if (across == null)
			across = new MyAcrossPO();
		
		across.initialize(master);
		
		if (champion == null)
			champion = new MyChampionPO();
		
		champion.initialize(master);
		
		if (ladder == null)
			ladder = new MyLadderPO();
		
		ladder.initialize(master);
		
		if (crossPvp == null)
			crossPvp = new MyCrossPvpPO();
		
		crossPvp.initialize(master);
	}

	@Override
	public void update() {
		// The base update runs before the modes' own updates.
		super.update();
		
		arena.update();
		across.update();
		ladder.update();
		crossPvp.update();
	}
	
	public void onDaySpan() {
		champion.onDaySpan();
		ladder.onDaySpan();
		crossPvp.onDaySpan();
	}

	public void onWeekSpan() {
		ladder.onWeekSpan();
	}
	
}
