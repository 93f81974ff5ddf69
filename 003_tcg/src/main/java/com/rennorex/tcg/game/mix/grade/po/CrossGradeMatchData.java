/*
 * Records a match against another player and times it out: isExpired and isChallengeExpired
 * compare matchTime with the clock, each with a shorter window when skip is set.
 */
package com.rennorex.tcg.game.mix.grade.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;

/**
 * @Description 跨服段位赛匹配数据
 */
@ApiClass(note = "跨服段位赛匹配数据")
public class CrossGradeMatchData extends MongoPO {

	@ApiField(note = "玩家唯一id")
	@MongoMark
	public String targetIdHex;

	@ApiField(note = "匹配时间")
	@MongoMark
	public long matchTime;

	@ApiField(note = "是否跳过布阵")
	@MongoMark
	public boolean skip;

	@ApiField(note = "赛事类型")
	@MongoMark
	public int type;

	/**
	 * 作为战斗的对手是否已过期
	 * @return
	 */
	public boolean isExpired () {
		// As an opponent the entry lasts 15000 ms when skip is set, else 70000 ms.
		if (skip)
			return System.currentTimeMillis() - 15000l > matchTime;
		else
			return System.currentTimeMillis() - 70000l > matchTime;
	}

	/**
	 * 作为挑战者是否已过期
	 * @return
	 */
	public boolean isChallengeExpired () {
		// The challenger windows of 10 s and 65 s end 5 s before the opponent ones, so 12 s after
		// a skipped match the challenge is stale while the opponent is not.
		if (skip)
			return System.currentTimeMillis() - 10000l > matchTime;
		else
			return System.currentTimeMillis() - 65000l > matchTime;
	}
}
