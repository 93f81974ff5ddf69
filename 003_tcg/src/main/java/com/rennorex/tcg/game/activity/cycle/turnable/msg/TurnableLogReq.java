/*
 * Answers a request for the server-wide wheel log; the message has no body, and the shared
 * activity service sends the log to this player.
 */
package com.rennorex.tcg.game.activity.cycle.turnable.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1054, b = 6, from = 0, to = 2, title = "转盘日志数据 の 请求", hasContent = false)
public class TurnableLogReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Game.activity.turnable.logsNoticeUpdate(master);
	}
	
}
