package com.rennorex.tcg.game.farm.expedition.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.friend.aid.HeroAidPO;

import java.util.ArrayList;
import java.util.List;

/**
 * What the expedition keeps for the current day only; a new day starts a new one.
 */
@ApiClass(note = "远征今日数据")
public class ExpeditionTodayPO implements IMongoPO {

	@ApiField(note = "今日雇佣的好友援助英雄", valueClass = HeroAidPO.class)
	@MongoMark(elementClass = HeroAidPO.class)
	public List<HeroAidPO> aidList;

	public void initialize() {
		if (aidList == null) {
			aidList = new ArrayList<>();
		}
	}
}
