/*
 * Silently stores the client's fast-forward choice on the master's system settings; no reply is
 * sent.
 */
package com.rennorex.tcg.game.fight.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 2 设置剧本播放速度 の 请求
 */
@MsgDef(codec = 1, a = 0x04, b = 0x02,
		from = 0, to = 2, title = "设置剧本播放速度 の 请求", hasContent = true,
		description = "该消息没有返回消息，只会静默地调整设置")
@MsgInputData(type = PlaySpeedSetReq.Req.class)
public class PlaySpeedSetReq extends GameMsgInput {
	@Override
	public void handle(final Msg msg) {
		MasterPO master = getMaster(msg);
		Req req = msg.jsonValue(Req.class);

		// FightTask turns this into a speed of 1.6 or 1.0 when it builds a new task for a master
		// who is active.
		master.system.playQuick = req.quick;
	}

	/**
	 * 2 设置剧本播放速度 の 请求参数
	 */
	public static class Req {

		@ApiField(note = "是否快进", description = "true:快进,false:正常速度")
		public boolean quick;
	}
}
