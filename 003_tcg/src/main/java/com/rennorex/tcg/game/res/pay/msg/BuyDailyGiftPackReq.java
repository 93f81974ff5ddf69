/*
 * Declares the daily gift pack purchase request; handle decodes the JSON body into the nested Req,
 * whose tid names the gift pack, and @MsgInputData ties Req to this message.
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
 * 购买每日礼包 の 请求
 * 
 */
@MsgDef(codec = 1, a = 24, b = 11, from = 0, to = 2, title = "购买每日礼包 の 请求", hasContent = false)
@MsgInputData(type = BuyDailyGiftPackReq.Req.class)
public class BuyDailyGiftPackReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		// Decodes the message body as JSON into Req, the type registered in @MsgInputData.
		Req req = msg.jsonValue(Req.class);
		// TODO 购买每日礼包
	}

	/**
	 * Prints no field values, so the requested tid does not appear in this text.
	 */
	@Override
	public String toString() {
		return "BuyDailyGiftPackReq()";
	}

	@ApiClass(note = "购买每日礼包 の 请求参数")
	public static class Req {

		@ApiField(note = "礼包id")
		public int tid;
	}

}
