/*
 * Server-to-client reply carrying the full treasure data of one guild; the treasure data request
 * handler sends it.
 */
package com.rennorex.tcg.game.guild.treasure.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.treasure.GuildTreasurePO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 公会宝库数据 の 返回
 */
@MsgDef(codec = 1, a = 18, b = 4002, title = "公会宝库数据 の 返回", hasContent = true, from = 2, to = 0)
public class GuildTreasureResp extends GameMsgOutput {

	/**
	 * 公会宝库数据
	 */
	@ApiField(note = "公会宝库数据")
	public GuildTreasurePO treasure;

	/**
	 * 构造
	 *
	 * @param treasure 公会宝库数据
	 */
	public GuildTreasureResp(GuildTreasurePO treasure) {
		// Keeps the passed treasure object as is, with no copy made.
		this.treasure = treasure;
	}
}
