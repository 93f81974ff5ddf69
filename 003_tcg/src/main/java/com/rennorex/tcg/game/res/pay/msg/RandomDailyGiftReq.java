/*
 * Handles a request to draw a random daily gift. It has no body, and handle calls
 * dailyGift.randomDailyReward inside a setOperation(10101) and clearOperation bracket.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 随机抽取每日礼 の 请求
 */ 
@MsgDef(
	codec = 1,
	a = 24,
	b = 12,
	title = "随机抽取每日礼 の 请求",
	from = 0,
	to = 2,
	hasContent = false
)
public class RandomDailyGiftReq extends GameMsgInput {
	@Override
	public void handle(Msg msg, MasterPO master) {
		// The msg argument is never read, since the request carries no parameters and no
		// MsgInputData type.
		master.cur.op.setOperation(10101);
		master.res.pay.dailyGift.randomDailyReward();
		master.cur.op.clearOperation();
	}
}
