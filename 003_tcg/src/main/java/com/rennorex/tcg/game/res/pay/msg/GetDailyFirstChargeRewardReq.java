/*
 * Handles a claim of the daily first-charge reward: handle decodes the JSON body into Req and
 * passes the tier amount rmb unchanged to the player's dailyFirstCharge.getReward. The call is
 * wrapped by setOperation and clearOperation on master.cur.op.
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
 * 领取每日首充奖励 の 请求
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 141,
	title = "领取每日首充奖励 の 请求",
	from = 0,
	to = 2,
	hasContent = false
)
@MsgInputData(type = GetDailyFirstChargeRewardReq.Req.class)
public class GetDailyFirstChargeRewardReq extends GameMsgInput {
	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = (Req) msg.jsonValue(Req.class);
		// Operation code 10103 is set before the reward call, so that call runs with the operation
		// marked; clearOperation afterwards resets it.
		master.cur.op.setOperation(10103);
		master.res.pay.dailyFirstCharge.getReward(req.rmb);
		master.cur.op.clearOperation();
	}
	
	/**
	 * No range or repeat check is made on rmb here; the value goes straight to getReward.
	 */
	@ApiClass(note = "领取每日首充奖励 の 请求参数")
	public static class Req {
		/** 档位金额 */
		@ApiField(note = "档位金额", description = "如12，68，同一个档位的奖励不能重复领取")
		public int rmb;
	}
}
