/*
 * Handles a super privilege daily reward claim: handle decodes Req and passes the privilege id to
 * superPrivilege.getDailyReward.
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
 * 领取超级特权每日奖励 の 请求
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 161,
	title = "领取超级特权每日奖励 の 请求",
	from = 0,
	to = 2,
	hasContent = false
)
@MsgInputData(type = GetSuperPrivilegeRewardReq.Req.class)
public class GetSuperPrivilegeRewardReq extends GameMsgInput {
	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = (Req) msg.jsonValue(Req.class);
		// Unlike most handlers in this package, no setOperation or clearOperation wraps this call,
		// so master.cur.op is left as it was.
		master.res.pay.superPrivilege.getDailyReward(req.tid);
	}
	@ApiClass(note = "领取超级特权每日奖励 の 请求参数")
	public static class Req {
		/** 特权id */
		@ApiField(note = "特权id")
		public int tid;
	}
}
