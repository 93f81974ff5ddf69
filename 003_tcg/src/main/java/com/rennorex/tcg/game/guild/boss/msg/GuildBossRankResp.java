/*
 * Carries a guild boss ranking to the client. The constructor stores the passed rank object
 * itself, so the message holds a reference to the guild's ranking rather than a copy.
 */
package com.rennorex.tcg.game.guild.boss.msg;

import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.boss.GuildBossRankPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
		codec = 1,
		a = 18,
		b = 2004,
		from = 2,
		to = 0,
		title = "公会boss的排行榜 の 返回",
		hasContent = true
)
public class GuildBossRankResp extends GameMsgOutput {
	
	@ApiField(note = "排行榜")
	@MongoMark
	public GuildBossRankPO rank;
	
	public GuildBossRankResp(GuildBossRankPO rank) {
		this.rank = rank;
	}
}
