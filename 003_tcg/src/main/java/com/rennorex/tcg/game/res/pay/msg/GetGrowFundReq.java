/*
 * Handles a growth fund reward claim: handle decodes Req and hands its template id to
 * growFund.getReward. The call is wrapped by setOperation(10601) and clearOperation on
 * master.cur.op.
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
 * 领取成长基金 の 请求
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 32,
	title = "领取成长基金 の 请求",
	from = 0,
	to = 2,
	hasContent = false
)
@MsgInputData(type = GetGrowFundReq.Req.class)
public class GetGrowFundReq extends GameMsgInput {
	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = (Req) msg.jsonValue(Req.class);
		// The tid is not passed to setOperation here, unlike the month card and tower fund
		// handlers.
		master.cur.op.setOperation(10601);
		master.res.pay.growFund.getReward(req.tid);
		master.cur.op.clearOperation();
	}
	
	/**
	 * The template id is forwarded as sent, with no validation in this class.
	 */
	@ApiClass(note = "领取成长基金 の 请求参数")
	public static class Req {
		/** 奖励模板id */
		@ApiField(note = "奖励模板id")
		public int tid;
	}
}
