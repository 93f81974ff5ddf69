/*
 * Wraps the master's arena data object so it can be sent whole to the client.
 */
package com.rennorex.tcg.game.pvp.arena.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.pvp.arena.po.MyArenaPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的演武场数据 の 返回
 */
@MsgDef(codec = 1, a = 90, b = 2, from = 2, to = 0, title = "我的演武场数据 の 返回", hasContent = true, description = "既会初始化的时候发送一次，也会数据变化的时候主动推送，前端也可以主动发送req请求。")
public class ArenaDataResp extends GameMsgOutput {

	@ApiField(note = "我的演武场数据")
	public MyArenaPO data;

	public ArenaDataResp(MasterPO master) {
		// Only the reference is stored, so what goes out is that object's state at the moment the
		// message is encoded.
		data = master.pvp.arena;
	}
}
