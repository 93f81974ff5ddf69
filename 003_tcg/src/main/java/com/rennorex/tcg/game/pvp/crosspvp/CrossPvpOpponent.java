/*
 * Stored opponent entry for the cross-server arena: lineups keyed by integer, score, admire count,
 * and a robot library id that is marked for Mongo but left out of JSON. getMs() reads the player
 * snapshot from the lineups.
 */
package com.rennorex.tcg.game.pvp.crosspvp;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.play.part.PlaySide;

import java.util.Map;

/**
 * 跨服演武场对手信息
 */
@ApiClass(note = "跨服演武场对手")
public class CrossPvpOpponent extends MongoPO {
	@ApiField(note = "机器人库中的ID")
	@MongoMark
	@JsonIgnore
	public int robotID;
	@ApiField(note = "阵容列表", keyClass = Integer.class , valueClass = PlaySide.class )
	@MongoMark( keyClass = Integer.class , elementClass = PlaySide.class )
	public Map<Integer,PlaySide> sides;
	@ApiField(note = "积分")
	@MongoMark
	public int score;
	@ApiField(note = "点赞次数")
	@MongoMark
	public int admireTimes;
	
	public int getScore() {
		return this.score;
	}
	
	/**
	 * Returns the snapshot of whichever PlaySide the map yields first, or null when sides is
	 * empty; which entry comes first depends on the map's own order.
	 */
	public MasterSnapshotPO getMs() {
		for( PlaySide ps : sides.values() ) {
			return ps.ms;
		}
		return null;
	}
	
}
