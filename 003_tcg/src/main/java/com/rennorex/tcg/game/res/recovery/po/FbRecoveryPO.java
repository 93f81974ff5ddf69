/*
 * Describes one recoverable function: the reward that can be reclaimed, the free uses left over,
 * when the entry was built, and which claim type was used.
 */
package com.rennorex.tcg.game.res.recovery.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.res.MixRes;

@ApiClass(note = "单个副本的找回状态")
public class FbRecoveryPO implements IMongoPO {

	@ApiField(note = "功能ID")
	@MongoMark
	public int funcId;

	@ApiField(note = "生成这份奖励的时间", description = "用于跨天的时候删除")
	@MongoMark
	@JsonIgnore
	public long buildTime;

	@ApiField(note = "昨天剩余的免费次数")
	@MongoMark
	public int free;

	@ApiField(note = "奖励")
	@MongoMark
	public MixRes reward;

	/**
	 * Stays 0 until a claim succeeds; any other value makes getReward refuse a second claim.
	 */
	@ApiField(note = "找回类型", description = "0:未找回 1:免费找回 2;付费找回 可参考GDRecovery.Type")
	@MongoMark
	public byte gotType;

}
