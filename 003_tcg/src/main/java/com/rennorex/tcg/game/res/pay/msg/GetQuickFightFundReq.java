/*
 * Handles a quick-fight fund reward claim: handle decodes Req and forwards its template id to
 * quickFightFund.getReward. The call is wrapped by setOperation(10901) and clearOperation.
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
 * 领取快速作战基金奖励 の 请求
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 92,
	title = "领取快速作战基金奖励 の 请求",
	from = 0,
	to = 2,
	hasContent = false
)
@MsgInputData(type = GetQuickFightFundReq.Req.class)
public class GetQuickFightFundReq extends GameMsgInput {
	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = (Req) msg.jsonValue(Req.class);
		// Only the code is recorded here; the tid goes to getReward alone, as in the growth fund
		// handler.
		master.cur.op.setOperation(10901);
		master.res.pay.quickFightFund.getReward(req.tid);
		master.cur.op.clearOperation();
	}
	
	@ApiClass(note = "领取快速作战基金奖励 の 请求参数")
	public static class Req {
		/** 奖励模板id */
		@ApiField(note = "奖励模板id")
		public int tid;
	}
}
