/*
 * Answers the client's request for guild treasure data by sending the treasure of the player's
 * guild at once.
 */
package com.rennorex.tcg.game.guild.treasure.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 公会宝库数据 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 4001, title = "公会宝库数据 の 请求", hasContent = true, from = 0, to = 2)
public class GuildTreasureReq extends GameMsgInput {
	@Override
	public void handle(Msg msg, MasterPO master) {
		final GuildPO guild = master.guild.getGuild();
		// A player without a guild gets no reply at all, not an error.
		if (guild == null) {
			return;
		}
		new GuildTreasureResp(guild.treasure).sendNow(master);
	}
}
