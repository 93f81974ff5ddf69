/*
 * One hero that a player offers for a given function, with the time it was committed. toString
 * renders it as the function description, the hero template name and the formatted commit time,
 * for example "<description>:<name> @ <date>".
 */
package com.rennorex.tcg.game.friend.aid;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.util.XT;

@ApiClass(note = "提供的好友支援项")
public class FriendAidItemPO implements IMongoPO {
	@ApiField(note = "所属功能代号", description = "详见功能枚举值")
	@MongoMark
	public int func;

	@ApiField(note = "提供的英雄的唯一ID")
	@MongoMark
	public String heroIdHex;

	@ApiField(note = "提供的英雄")
	@MongoMark
	public HeroPO hero;

	@ApiField(note = "提交时间")
	@MongoMark
	public long commitTime;

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append(GDFunc.description(this.func));
		sb.append(":");
		sb.append(this.hero.getTpl().name);
		sb.append(" @ " + XT.formatDate(this.commitTime));
		return sb.toString();
	}
}
