/*
 * Row of the cross-server arena rank list, holding the owner's snapshot, admire count and score,
 * built from a CrossPvpOpponent.
 */
package com.rennorex.tcg.game.pvp.crosspvp;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.play.part.PlaySide;

@ApiClass(note = "排行榜上玩家信息")
public class CrossPvpRankData {
	@ApiField(note = "PlaySide", keyClass = Integer.class, valueClass = PlaySide.class)
	public MasterSnapshotPO owner;
	@ApiField(note = "天梯赛点赞次数")
	public int admiredTimes;
	@ApiField(note = "score")
	public int score;
	
	public String getIdHex() {
		return owner._idHex;
	}
	
	public CrossPvpRankData() {
	}
	
	/**
	 * owner is taken from the first non-null side in map order, and it stays null when there is
	 * none.
	 */
	public CrossPvpRankData( CrossPvpOpponent co ) {
		this.admiredTimes = co.admireTimes;
		this.score = co.score;
		
		for( PlaySide ps : co.sides.values() ) {
			if( null != ps ) {
				this.owner = ps.ms;
				break;
			}
		}
	}
}
