/*
 * Handles the batch prayer request, which has no content. It marks the player as in the birth
 * chart call operation, runs batchCall, clears the mark, and then reports the result through the
 * common notice service.
 */
package com.rennorex.tcg.game.res.birthchart.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
	codec = 1,
	a = 25, b = 21,
	from = 0, to = 2,
	title = "兽魂批量祈祷执行 の 请求 ",
	hasContent = false)
public class BirthChartBatchCallExeReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		master.cur.op.setOperation(GDOperation.BIRTH_CHART_CALL);
		EcResult r = master.res.birthChartCall.batchCall();
		master.cur.op.clearOperation();
		// The whole result goes to the notice service with the flag set to true, on success and on
		// failure alike.
		Game.common.notice.message(master, r, true);
	}

}
