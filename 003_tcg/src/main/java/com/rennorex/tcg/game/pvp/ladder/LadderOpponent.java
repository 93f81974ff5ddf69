/*
 * Mongo-persisted entry on the cross ladder: rank, robot flag, fighting flag, fight side, like
 * count and last fight time; copy builds a new instance with the same id and fields.
 */
package com.rennorex.tcg.game.pvp.ladder;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.play.part.FightSide;

@ApiClass(note = "天梯赛竞争对手")
public class LadderOpponent extends MongoPO{

	@ApiField(note = "跨服天梯赛的排名")
	@MongoMark
	public int rank;
	
	@ApiField(note = "跨服天梯赛的是否机器人")
	@MongoMark
	public boolean unreal;
	
	@ApiField(note = "跨服天梯赛的是否在战斗中")
	@MongoMark
	public boolean isFighting;

	@ApiField(note = "战斗一方")
	@MongoMark
	public FightSide fs;
	
	@ApiField(note = "点赞数")
	@MongoMark
	public int admireTimes;
	
	@ApiField(note = "上次发生战斗时间")
	@MongoMark
	public long lastFightTime;
	
	public LadderOpponent copy(){
		LadderOpponent lo = new LadderOpponent();
		lo.set_idHex(get_idHex());
		lo.rank = rank;
		lo.unreal = unreal;
		lo.isFighting = isFighting;
		lo.admireTimes = admireTimes;
		lo.lastFightTime = lastFightTime;
		// fs must be non-null here, since copy() is called on it.
		lo.fs = fs.copy();
		return lo;
	}

}
