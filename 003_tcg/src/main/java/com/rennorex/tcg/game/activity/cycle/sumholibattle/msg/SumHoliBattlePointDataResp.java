/*
 * Outgoing message holding only the point total, sent by addPoint after each call. point is a
 * primitive copied at construction, so later changes don't alter a message already built.
 */
package com.rennorex.tcg.game.activity.cycle.sumholibattle.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

// 暑期大作战积分数据の 返回 1029-02-00
@MsgDef(codec = 1, a = 1029, b = 2, from = 2, to = 0, title = "暑期大作战积分数据の 返回", hasContent = true)
public class SumHoliBattlePointDataResp extends GameMsgOutput {

	public SumHoliBattlePointDataResp(MasterPO master) {
		point = master.activity.cycle.sumHoliBattle.point;
	}

	@ApiField(note = "积分")
	public long point;

	@Override
	public String toString() {
		return "SumHoliBattlePointDataResp(point=" + point + ")";
	}
}
