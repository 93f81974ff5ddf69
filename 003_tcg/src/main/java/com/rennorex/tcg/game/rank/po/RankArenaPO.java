/*
 * Holds an arena ranking entry that also serves as an Opponent for matching. It keeps the owner
 * snapshot, the defending PlaySide, points, the admire count and, for robot entries, a FightTeam.
 * readFrom fills it from a FightSide, read fills it from a live master, and copy builds a separate
 * entry. beAdmired raises the count here and on the owner's active master when there is one.
 */
package com.rennorex.tcg.game.rank.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.fight.opponent.Opponent;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightTeam;
import com.rennorex.tcg.play.part.PlaySide;

// 积分数据
@ApiClass(note = "排行榜[演武场]数据")
public class RankArenaPO extends RankPO implements Opponent {

	@ApiField(note = "战斗队伍", description = "只有robot机器人的情形下才有，如果是真实玩家的话，并不记录ft")
	@MongoMark
	@JsonIgnore
	public FightTeam ft;
	
	@ApiField(note = "防守一方")
	@MongoMark
	public PlaySide side;
	
	@ApiField(note = "积分")
	@MongoMark
	public int points;
	
	@ApiField(note = "历史被赞赏的次数")
	@MongoMark
	public int admiredTimes;

	/**
	 * owner takes the FightSide's snapshot reference itself, while side comes from copy(). points,
	 * admiredTimes and recordTime keep the values they already had.
	 */
	public RankArenaPO readFrom(FightSide fs) {
		this.owner = fs.ps.ms;
		this.ft = fs.ft;
		this.side = fs.ps.copy();
		return this;
	}
	
	public RankArenaPO copy() {
		RankArenaPO rank = new RankArenaPO();
		rank.owner = this.owner.copy();
		rank.recordTime = this.recordTime;
		rank.points = this.points;
		rank.admiredTimes = this.admiredTimes;
		// ft is only present for robot entries, so it is duplicated only when set. side is copied
		// unconditionally and must not be null.
		if (ft != null) {
			rank.ft = ft.copy();
		}
		rank.side = this.side.copy();
		return rank;
	}

	public RankArenaPO() {
	}
	
	// Opponent...
	@Override
	public int getPoints() {
		return points;
	}
	@Override
	public long getPower() {
		// Arena entries do not track power, so the Opponent power is always zero.
		return 0;
	}
	@Override
	public String uid() {
		// Unlike getIdHex, this does not guard against a null owner.
		return owner._idHex;
	}

	// api
	public void read(MasterPO master, PlaySide ps, int points) {
		this.owner = new MasterSnapshotPO().read(master);
		this.side = ps;
		this.points = points;
		// The admire count is seeded from the master's arena admire state, so the entry starts
		// from the player's own tally.
		this.admiredTimes = master.pvp.arena.admire.admiredTimes;
		this.recordTime = System.currentTimeMillis();
	}
	
	// 被赞赏
	public void beAdmired() {
		admiredTimes++;
		// 如果在线
		MasterPO master = Game.master.holder.findActive(owner._idHex);
		if (master != null) {
			master.pvp.arena.admire.beAdmired();
		}
	}
}
