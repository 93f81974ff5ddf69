/*
 * Returns the guild-boss ranking of the sender's guild by wrapping guild.boss.rank in a
 * GuildBossRankResp and sending it immediately. A sender whose guild is not found gets no reply.
 */
package com.rennorex.tcg.game.guild.boss.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
		codec = 1,
		a = 18,
		b = 2003,
		from = 0,
		to = 2,
		title = "公会boss的排行榜 の 请求",
		hasContent = true
)
public class GuildBossRankReq extends GameMsgInput {
	
	@Override
	public void handle(Msg msg, MasterPO master) {
		
		//所在工会
		GuildPO guild = Game.guild.getGuild(master.guild.guildIdHex);
		if (guild == null){
			return;
		}
		
		//响应此次请求
		new GuildBossRankResp(guild.boss.rank).sendNow(master);
	}
}
