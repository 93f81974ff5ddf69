/*
 * Handles the content-less buy-points request. buyPoint runs between setOperation(23300) and
 * clearOperation, so that operation is set only while the purchase runs.
 */
package com.rennorex.tcg.game.activity.cycle.sumholibattle.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

// 购买暑期大作战积分 の 请求  1029-03-00
@MsgDef(codec = 1, a = 1029, b = 3, from = 0, to = 2, title = "购买暑期大作战积分 の 请求", hasContent = false)
public class BuySumHoliBattleScoreReq extends GameMsgInput {


	@Override
	public void handle(Msg msg, MasterPO master) {
		master.cur.op.setOperation(23300);
		master.activity.cycle.sumHoliBattle.buyPoint();
		master.cur.op.clearOperation();
	}


}
