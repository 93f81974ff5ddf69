/*
 * One daily dungeon of a given type, with its open flag and daily challenge record, kept in the
 * map of MyDailyFbPO.
 */
package com.rennorex.tcg.game.farm.dailyFb.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.po.PlayTimesPO;

@ApiClass(note = "单个每日副本")
public class DailyFbPO implements IMongoPO {

	@ApiField(note = "副本类型", description = "1金币 2经验 3英雄 4法宝 5玺印")
	@MongoMark
	public byte type;

	@ApiField(note = "是否开启")
	@MongoMark
	public boolean open;

	@ApiField(note = "今日de挑战次数记录")
	@MongoMark
	public PlayTimesPO playTimes;

	/**
	 * Leaves type at 0; getFb uses the typed constructor instead.
	 */
	public DailyFbPO() {
	}

	public DailyFbPO(byte type) {
		this.type = type;
	}

	public void initialize() {
		// Creates the record only when it is missing, then initializes it; getFb calls this on
		// every lookup.
		if (playTimes == null) {
			playTimes = new PlayTimesPO();
		}
		playTimes.initialize();
	}
}
