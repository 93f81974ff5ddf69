/*
 * Answers a request for the server-wide prayer log. It hands the player to the shared status
 * object's noticeUpdate. Unlike the other handlers here, it sets no operation mark.
 */
package com.rennorex.tcg.game.res.birthchart.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
	codec = 1,
	a = 25, b = 5,
	from = 0, to = 2,
	title = "获取全服命格祈祷记录 の 请求 ",
	hasContent = false)
public class BirthChartCallLogReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Game.status.birthChartCall.noticeUpdate(master);
	}

	@Override
	public String toString() {
		return "BirthChartCallLogReq()";
	}

}
