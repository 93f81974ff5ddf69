/*
 * Tracks a player's arena admiration: the lifetime count of times they were admired and the master
 * ids they have admired today. On initialize the count is taken from the player's arena ranking
 * entry when one exists. The daily reset empties only today's list.
 */
package com.rennorex.tcg.game.pvp.arena.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.rank.po.RankArenaPO;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的赞赏数据
 */
@ApiClass(note = "我的赞赏数据")
public class ArenaAdmirePO extends MPO {

	@MongoMark
	@ApiField(note = "历史被赞赏的次数", description = "冠军赛的点赞也算在这里")
	public int admiredTimes;

	@MongoMark
	@ApiField(note = "今日已点赞的人的记录")
	public List<String> admireMasterIds;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);

		if (admireMasterIds == null) {
			admireMasterIds = new ArrayList<>();
		}

		//查看是否在排行榜中, 并得到被赞赏次数
		RankArenaPO rank = Game.rank.arena.findByMaster(master._idHex);
		if (rank != null) {
			admiredTimes = rank.admiredTimes;
		}
	}
	
	/**
	 * 每日刷新
	 */
	public void resetForDay() {
		// Needs initialize to have run first, since the list may be null before that.
		admireMasterIds.clear();
	}

	/**
	 * 被赞赏
	 */
	public void beAdmired() {
		admiredTimes++;
	}
}
