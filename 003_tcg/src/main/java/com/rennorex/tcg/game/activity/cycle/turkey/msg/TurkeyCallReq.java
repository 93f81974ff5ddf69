/*
 * Handles a player's call request. It reads the type tid from the JSON body and runs the turkey
 * call. On success it records participation, and on failure it shows the result message to the
 * player.
 */
package com.rennorex.tcg.game.activity.cycle.turkey.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

@MsgDef(title = "召唤 の 请求", codec = 1, a = 1049, b = 2, from = 0, to = 2, hasContent = false)
@MsgInputData(type = TurkeyCallReq.Req.class)
public class TurkeyCallReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		// The TURKEY_CALL operation is set for the player before the call and cleared after it,
		// whichever way the call ends.
		master.cur.op.setOperation(GDOperation.TURKEY_CALL, req.tid);
		EcResult r = master.activity.cycle.turkey.call(req.tid);
		if (r.ok()) {
			SA.stat.participate.record(master, GDFunc.TURKEY);
		} else {
			Game.common.notice.message(master, r, true);
		}
		master.cur.op.clearOperation();
	}

	@ApiClass(note = "召唤 の 请求参数")
	public static class Req {
		@ApiField(note = "类型tid")
		public int tid;
	}
}
