/*
 * Server-to-client message carrying the guild treasure's goods list, filled from a guild when it
 * is built.
 */
package com.rennorex.tcg.game.guild.treasure.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.treasure.TreasureItemPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

/**
 * 公会宝库商品列表 の 返回
 */
@MsgDef(codec = 1, a = 18, b = 4004, title = "公会宝库商品列表 の 返回", hasContent = true, from = 2, to = 0)
public class GuildTreasureItemResp extends GameMsgOutput {

	/**
	 * 商品列表
	 */
	@ApiField(note = "商品列表", valueClass = TreasureItemPO.class)
	public List<TreasureItemPO> items;

	/**
	 * 构造
	 *
	 * @param guild 公会
	 */
	public GuildTreasureItemResp(GuildPO guild) {
		// Assigns the treasure's own list, not a copy, and needs a non-null guild with a treasure
		// or it throws NullPointerException.
		this.items = guild.treasure.items;
	}
}
