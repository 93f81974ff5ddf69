/*
 * Handles a claim for one point-reward tier. The JSON body is read into Req and its tid is passed
 * to getReward, which does every check and reports any failure to the player itself.
 */
package com.rennorex.tcg.game.activity.cycle.sumholibattle.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

// 获取暑期大作战积分奖励 の 请求  1029-04-00
@MsgDef(codec = 1, a = 1029, b = 4, from = 0, to = 2, title = "获取暑期大作战积分奖励 の 请求", hasContent = false)
@MsgInputData(type = GetSumHoliBattleRewardReq.Req.class)
public class GetSumHoliBattleRewardReq extends GameMsgInput {
	@Override
	public void handle(Msg msg, MasterPO master) {
		Req req = msg.jsonValue(Req.class);
		master.activity.cycle.sumHoliBattle.getReward(req.tid);

	}

	@ApiClass(note = "获取暑期大作战积分奖励 の 请求参数")
	public static class Req {
		/**
		 * Must be the id of a point row in the live activity's point group. Any other id only
		 * produces a message from getReward.
		 */
		@ApiField(note = "奖励档位tid")
		public int tid;
	}

}
