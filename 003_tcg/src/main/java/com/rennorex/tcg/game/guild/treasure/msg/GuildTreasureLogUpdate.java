/*
 * Server-to-client push carrying one newly added guild treasure log entry, set once through the
 * constructor.
 */
package com.rennorex.tcg.game.guild.treasure.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.treasure.GuildTreasureLog;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 公会宝库日志 の 更新
 */
@MsgDef(codec = 1, a = 18, b = 4024, title = "公会宝库日志 の 更新 ", hasContent = true, from = 2, to = 0)
public class GuildTreasureLogUpdate extends GameMsgOutput {

	/**
	 * 新增的日志
	 */
	@ApiField(note = "新增的日志")
	public GuildTreasureLog log;

	/**
	 * 构造
	 *
	 * @param log 新增的日志
	 */
	public GuildTreasureLogUpdate(GuildTreasureLog log) {
		// The entry is stored as given, and null is not checked.
		this.log = log;
	}
}
