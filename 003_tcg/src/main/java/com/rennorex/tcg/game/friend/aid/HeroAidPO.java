/*
 * A borrowed friend hero placed into play, with the time it was last hired and an enabled flag.
 */
package com.rennorex.tcg.game.friend.aid;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.time.h.TimeCheck;

@ApiClass(note = "好友援助的英雄")
public class HeroAidPO implements IMongoPO {
	@ApiField(note = "好友援助的英雄")
	@MongoMark
	public HeroPO hero;

	@ApiField(note = "最近雇佣时间")
	@MongoMark
	public long lastCallTime;

	@ApiField(note = "是否可用")
	@MongoMark
	public boolean enabled = true;

	/**
	 * Available while TimeCheck.spanDay reports no day change since lastCallTime; the enabled flag
	 * is not checked here.
	 */
	public boolean available(){
		return !TimeCheck.spanDay(this.lastCallTime);
	}
}
