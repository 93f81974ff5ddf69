/*
 * One entry in the server-wide wheel log, holding the player's name and the prize they won.
 * drawItem records these only for once-only prizes.
 */
package com.rennorex.tcg.game.activity.cycle.turnable.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.common.res.MixRes;

@ApiClass(note = "转盘日志详情")
public class TurnableLogDetail extends MongoPO {

	public TurnableLogDetail() {
		
	}
	
	public TurnableLogDetail(String name, MixRes reward) {
		super();
		this.name = name;
		this.reward = reward;
	}

	@MongoMark
	@ApiField(note = "玩家名称")
	public String name;
	
	@MongoMark
	@ApiField(note = "奖励")
	public MixRes reward;

	/**
	 * Entries loaded without a reward get an empty MixRes.
	 */
	public void initialize() {
		if (reward == null) {
			reward = new MixRes();
		}
	}
	
}
