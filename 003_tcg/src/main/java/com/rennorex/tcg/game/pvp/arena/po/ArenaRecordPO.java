/*
 * One stored arena battle: challenger and challenged sides, replay id, each side's points change,
 * winner and record time. simplify strips the bulky display fields from both sides to shrink what
 * is kept.
 */
package com.rennorex.tcg.game.pvp.arena.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.part.PlaySide;

/**
 * 演武场战斗记录
 */
@ApiClass(note = "演武场战斗记录")
public class ArenaRecordPO implements IMongoPO {

	@MongoMark
	@ApiField(note = "战斗方A", description = "挑战方")
	public PlaySide sideA;

	@MongoMark
	@ApiField(note = "战斗方B", description = "被挑战方")
	public PlaySide sideB;
	
	@MongoMark
	@ApiField(note = "录像唯一ID")
	public String replayIdHex;

	@MongoMark
	@ApiField(note = "A的积分变化")
	public int pointsChangeA;

	@MongoMark
	@ApiField(note = "B的积分变化")
	public int pointsChangeB;

	@MongoMark
	@ApiField(note = "胜利者")
	public byte winner;

	@MongoMark
	@ApiField(note = "记录时间")
	public long recordTime;

	/**
	 * 精简
	 */
	public void simplify() {

		// Changes the two sides in place; both sideA and sideB must be non-null or this throws
		// NullPointerException.
		sideA.hs = null;
		sideA.artifact = null;
		sideA.grids = null;
		sideA.bg = null;

		sideB.hs = null;
		sideB.artifact = null;
		sideB.grids = null;
		sideB.bg = null;
	}
}
