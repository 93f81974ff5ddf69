/*
 * Holds a champion-contest ranking entry filled from a ChampionPlayerSPO. Points and the admire
 * count go out in JSON. Knockout wins, total wins and rounds are stored but hidden from JSON.
 * beAdmired raises the count and notifies the owner's master if it is active.
 */
package com.rennorex.tcg.game.rank.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.champion.spo.ChampionPlayerSPO;

// 积分数据
@ApiClass(note = "排行榜[冠军赛]数据")
public class RankChampionPO extends RankPO {

	@ApiField(note = "冠军赛积分")
	@MongoMark
	public int points;
	
	@ApiField(note = "淘汰赛胜利次数")
	@MongoMark
	@JsonIgnore
	public int win;
	
	@ApiField(note = "总胜利次数", description = "包括选拔赛")
	@MongoMark
	@JsonIgnore
	public int winTotal;
	
	@ApiField(note = "冠军赛参加回合数")
	@MongoMark
	@JsonIgnore
	public int round;
	
	@ApiField(note = "历史被赞赏的次数", description="和演武场次数应该是一样的")
	@MongoMark
	public int admiredTimes;

	public RankChampionPO() {
	}

	// api
	public void read(ChampionPlayerSPO player) {
		// read never sets recordTime, so the entry keeps whatever time it already held.
		this.owner = player.fightSide.ps.ms.copy();
		this.points = player.points;
		this.win = player.win;
		this.winTotal = player.winTotal;
		this.round = player.round;
		this.admiredTimes = player.admiredTimes;
	}

	
	// 被赞赏
	public void beAdmired() {
		admiredTimes++;
		// 如果在线
		MasterPO master = Game.master.holder.findActive(owner._idHex);
		if (master != null) {
			// The master-side update goes to the arena admire state, the same one
			// RankArenaPO.beAdmired updates.
			master.pvp.arena.admire.beAdmired();
		}
	}
	
}
