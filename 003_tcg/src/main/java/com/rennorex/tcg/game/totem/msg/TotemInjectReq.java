/*
 * Handles incoming message 17/11 by parsing the totem id and running one energy injection on it.
 * The call is wrapped with operation code 401.
 */
package com.rennorex.tcg.game.totem.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgInputData(type = TotemInjectReq.Req.class)
@MsgDef(to = 2, a = 17, b = 11, title = "图腾注能" + " の 请求", codec = 1, from = 0, hasContent = true)
public class TotemInjectReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		
		// Operation code 401 is active only while inject runs.
		master.cur.op.setOperation(401);
		master.totem.action.inject(req.tid);
		master.cur.op.clearOperation();
	}
	
	@ApiClass(note = "图腾注能" + " の 请求")
	public static class Req {
		@ApiField(note = "图腾的id", description = "")
		public int tid;
	}

}
