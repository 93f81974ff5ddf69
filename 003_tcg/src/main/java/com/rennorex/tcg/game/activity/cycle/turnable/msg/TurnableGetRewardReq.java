/*
 * Handles a claim request for a count-reward box. The JSON body supplies the reward tid, which
 * goes to the player's wheel state, where getReward checks activity, round, count and claimed flag
 * before granting.
 */
package com.rennorex.tcg.game.activity.cycle.turnable.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1054, b = 5, from = 0, to = 2, title = "转盘领取积分奖励 の 请求", hasContent = false)
@MsgInputData(type = TurnableGetRewardReq.Req.class)
public class TurnableGetRewardReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		master.activity.cycle.turnable.getReward(req.tid);
	}
	
	@ApiClass(note = "召唤福利奖励领取 の 请求参数")
	public static class Req {
		@ApiField(note = "奖励tid")
		public int tid;
	}
	
}
