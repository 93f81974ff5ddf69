/*
 * Handles a month card reward claim: handle decodes Req and calls monthCard.getReward with the
 * card id. The call is wrapped by setOperation and clearOperation on master.cur.op.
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
 * 领取月卡奖励 の 请求
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 21,
	title = "领取月卡奖励 の 请求",
	from = 0,
	to = 2,
	hasContent = false
)
@MsgInputData(type = GetMonthCardRewardReq.Req.class)
public class GetMonthCardRewardReq extends GameMsgInput {
	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = (Req) msg.jsonValue(Req.class);
		// The card id is recorded with operation code 10701 as a second argument, so the marked
		// operation carries which card was claimed.
		master.cur.op.setOperation(10701, req.tid);
		master.res.pay.monthCard.getReward(req.tid);
		master.cur.op.clearOperation();
	}
	
	@ApiClass(note = "领取月卡奖励 の 请求参数")
	public static class Req {
		/** 月卡id */
		@ApiField(note = "月卡id")
		public int tid;
	}
}
