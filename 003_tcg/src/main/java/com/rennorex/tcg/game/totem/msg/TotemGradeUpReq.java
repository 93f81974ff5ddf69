/*
 * Handles incoming message 17/21 by parsing its JSON body into Req and running grade advancement
 * for the chosen totem and cost selection. The call is wrapped with operation code 402.
 */
package com.rennorex.tcg.game.totem.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.part.CostSelect;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgInputData(type = TotemGradeUpReq.Req.class)
@MsgDef(to = 2, a = 17, b = 21, title = "图腾进阶" + " の 请求", codec = 1, from = 0, hasContent = true)
public class TotemGradeUpReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		
		// The operation code stays set only for the duration of gradeUp, and clearOperation resets
		// it afterwards.
		master.cur.op.setOperation(402);
		master.totem.action.gradeUp(req.tid, req.cs);
		master.cur.op.clearOperation();
	}
	
	@ApiClass(note = "图腾进阶" + " の 请求")
	public static class Req {
		@ApiField(note = "图腾的id")
		public int tid;
		@ApiField(note = "耗材选择")
		public CostSelect cs;
	}

}
