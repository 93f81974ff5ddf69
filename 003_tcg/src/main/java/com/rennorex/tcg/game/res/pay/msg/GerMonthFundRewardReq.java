/*
 * Handles a month-fund reward claim by decoding the nested Req and asking the player's monthFund
 * for the reward of that tid. The claim runs under operation code 116_02, which is cleared as soon
 * as the call returns.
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
 * 领取月基金奖励 の 请求 
 * 
 */
@MsgDef(codec = 1, a = 24, b = 72, from = 0, to = 2, title = "领取月基金奖励 の 请求 ", hasContent = false)
@MsgInputData(type = GerMonthFundRewardReq.Req.class)
public class GerMonthFundRewardReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		// Set before getReward and cleared right after it, so the code applies only to this claim.
		master.cur.op.setOperation(116_02);
		master.res.pay.monthFund.getReward(req.tid);
		master.cur.op.clearOperation();
	}

	@ApiClass(note = "领取月基金奖励 の 请求参数")
	public static class Req {

		@ApiField(note = "月基金的tid")
		public int tid;
	}
}
