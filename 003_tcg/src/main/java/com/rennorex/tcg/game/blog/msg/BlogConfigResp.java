/*
 * Message output carrying the player's personal space configuration, taken from
 * master.system.blogConfig at construction; it holds that same object, not a copy.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.blog.po.BlogConfigPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 98, b = 31, from = 2, to = 0, title = "个人空间系统配置 の 通知", hasContent = true)
public class BlogConfigResp extends GameMsgOutput {

	@ApiField(note = "系统配置")
	public BlogConfigPO config;

	public BlogConfigResp(MasterPO master) {
		this.config = master.system.blogConfig;
	}
}
