/*
 * Handles a player's summon request. It reads the tid from the JSON body, tags the player's
 * current operation with it, and runs the call on the player's own activity data. It then records
 * participation on success or shows the failure message.
 */
package com.rennorex.tcg.game.activity.cycle.baoqingfang.msg;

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

@MsgDef(codec = 1, a = 1036, b = 4, from = 0, to = 2, title = "召唤 の 请求", hasContent = false)
@MsgInputData(type = BaoQingFangCallReq.Req.class)
public class BaoQingFangCallReq extends GameMsgInput {


	@ApiClass(note = "召唤 の 请求参数")
	public static class Req {
		@ApiField(note = "类型tid")
		public int tid;
	}

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		
		master.cur.op.setOperation(GDOperation.BAO_QING_FANG_CALL, req.tid);
		EcResult r = master.activity.cycle.baoQingFang.call(req.tid);
		if(r.ok()) {
			SA.stat.participate.record(master, GDFunc.BAO_QING_FANG);
		}else{
			Game.common.notice.message(master, r, true);
		}
		// Cleared on both paths, so the operation tag does not carry over into this player's later
		// actions.
		master.cur.op.clearOperation();
	}
}
