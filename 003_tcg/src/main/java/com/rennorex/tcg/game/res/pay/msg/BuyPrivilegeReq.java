/*
 * Handles a privilege purchase request by decoding the nested Req and passing its tid to the
 * player's privilege resource, leaving every check to that call.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 
 * 购买特权 の 请求
 * 
 */
@MsgDef(codec = 1, a = 24, b = 61, from = 0, to = 2, title = "购买特权 の 请求", hasContent = false)
@MsgInputData(type = BuyPrivilegeReq.Req.class)
public class BuyPrivilegeReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		// No operation code is set around this call, unlike the mall and reward handlers in this
		// package.
		master.res.pay.privilege.buyPrivilege(req.tid);
	}

	@ApiClass(note = "购买特权 の 请求参数")
	public static class Req {

		@ApiField(note = "特权tid")
		public int tid;
	}

}
