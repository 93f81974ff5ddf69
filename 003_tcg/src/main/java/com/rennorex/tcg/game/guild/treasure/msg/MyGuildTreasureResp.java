/*
 * Server-to-client reply carrying the player's own guild treasure data, as distinct from the
 * guild-wide treasure sent in the guild treasure reply.
 */
package com.rennorex.tcg.game.guild.treasure.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.treasure.MyGuildTreasurePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的公会宝库数据 の 返回
 */
@MsgDef(codec = 1, a = 18, b = 4032, title = "我的公会宝库数据 の 返回", hasContent = true, from = 2, to = 0)
public class MyGuildTreasureResp extends GameMsgOutput {

	/**
	 * 我的公会宝库数据
	 */
	@ApiField(note = "我的公会宝库数据")
	public MyGuildTreasurePO treasure;

	/**
	 * 构造
	 *
	 * @param master 用户
	 */
	public MyGuildTreasureResp(MasterPO master) {
		// Taken from the player's own guild state rather than from a GuildPO.
		this.treasure = master.guild.treasure;
	}
}
