/*
 * Reply to a buff purchase. It carries the guild boss's buff stack count and expiry time as they
 * stand after the purchase.
 */
package com.rennorex.tcg.game.guild.boss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
		codec = 1,
		a = 18,
		b = 2006,
		from = 2,
		to = 0,
		title = "公会boss之buff购买 の 返回",
		hasContent = true
)
public class GuildBossBuffBuyResp extends GameMsgOutput {
	
	@ApiField(note = "购买后，当前buff的层数")
	@MongoMark
	public int buffNum;
	
	@ApiField(note = "购买后，当前buff失效时间")
	@MongoMark
	public long buffInvalidTime;
	
	public GuildBossBuffBuyResp(int buffNum, long buffInvalidTime) {
		this.buffNum = buffNum;
		this.buffInvalidTime = buffInvalidTime;
	}
}
