/*
 * Declares the request for running a paid charge, with a Req holding the charge tier tid. The
 * input type is bound through MsgInputData.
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
 * 付费充值执行 の 请求
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 51,
	title = "付费充值执行 の 请求",
	from = 0,
	to = 2,
	hasContent = false
)
@MsgInputData(type = PayChargeExeReq.Req.class)
public class PayChargeExeReq extends GameMsgInput {
	@Override
	public void handle(Msg msg, MasterPO master) {
	}
	
	/**
	 * The tier tid is the only request field.
	 */
	@ApiClass(note = "付费充值执行 の 请求参数")
	public static class Req {
		/** 充值档位tid */
		@ApiField(note = "充值档位tid")
		public int tid;
	}
}
