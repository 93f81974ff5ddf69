/*
 * One leaderboard row, pairing a master snapshot with its like count and the player's own rank.
 */
package com.rennorex.tcg.game.pvp.ladder;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

@ApiClass(note = "天梯赛排行榜每个人信息")
public class LadderRankData {
	
	@ApiField(note = "ms")
	public MasterSnapshotPO owner;
	
	@ApiField(note = "天梯赛点赞次数")
	public int admiredTimes;
	
	@ApiField(note = "自己的排名")
	public int myRank;
	
}
