/*
 * Answers a request for the server-wide record by having the shared status object send itself to
 * the asking player. This message has no body to read.
 */
package com.rennorex.tcg.game.activity.cycle.baoqingfang.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1036, b = 8, from = 0, to = 2, title = "宝青坊全服记录 の 请求", hasContent = false)
public class BaoQingFangRecordReq extends GameMsgInput {


	@Override
	public void handle(Msg msg, MasterPO master) {
		Game.activity.baoQingFang.status.noticeUpdate(master);
	}
}
