/*
 * Handles the body-less sign-in reward request. It wraps SignDailyPO.getSignReward in the
 * A_SIGN_REWARD operation, and the operation is cleared once the call returns.
 */
package com.rennorex.tcg.game.res.sign.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 16, b = 1, from = 0, to = 2,
		title = "获取签到奖励 の 请求", hasContent = false)
public class SignRewardReq extends GameMsgInput {

	@Override
	public void handle(Msg msg, MasterPO master) {
		master.cur.op.setOperation(GDOperation.A_SIGN_REWARD);
		master.res.sign.getSignReward();
		master.cur.op.clearOperation();
	}

}
