/*
 * Handles a wheel refresh request by passing the refresh kind from the JSON body to
 * MyTurnablePO.refresh.
 */
package com.rennorex.tcg.game.activity.cycle.turnable.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1054, b = 1, from = 0, to = 2, title = "转盘抽奖 の 请求", hasContent = false)
@MsgInputData(type = TurnableMallDataReq.Req.class)
public class TurnableMallDataReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		// The refresh runs while the current operation is TURNABLE_REFRESH, so any cost taken
		// inside it falls under that operation. The operation is cleared on every normal return
		// from refresh, including the early ones.
		master.cur.op.setOperation(GDOperation.TURNABLE_REFRESH);
		master.activity.cycle.turnable.refresh(req.type);
		master.cur.op.clearOperation();
	}
	
	@ApiClass(note = "转盘刷新 の 请求参数")
	public static class Req {
		@ApiField(note = "刷新类型", description = "0、不刷新  1、免费刷新  2、有偿刷新")
		public byte type;
	}
	
}
