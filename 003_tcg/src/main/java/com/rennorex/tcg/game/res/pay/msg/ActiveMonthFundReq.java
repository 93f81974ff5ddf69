/*
 * Declares the month-fund activation request; @MsgInputData names the nested Req as the shape of
 * its input, whose tid field identifies the month fund concerned.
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
 * 激活月基金 の 请求 
 * 
 */
@MsgDef(codec = 1, a = 24, b = 71, from = 0, to = 2, title = "激活月基金 の 请求 ", hasContent = false)
@MsgInputData(type = ActiveMonthFundReq.Req.class)
public class ActiveMonthFundReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
	}

	@ApiClass(note = "激活月基金 の 请求参数")
	public static class Req {

		@ApiField(note = "月基金的tid")
		public int tid;
	}

}
