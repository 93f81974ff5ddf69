/*
 * Outgoing message with the player's full activity state, sent by noticeUpdate. The data field
 * holds the player's live SumHoliBattlePO object itself, not a copy.
 */
package com.rennorex.tcg.game.activity.cycle.sumholibattle.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.sumholibattle.po.SumHoliBattlePO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

// 暑期大作战数据 の 返回  1029-01-00
@MsgDef(codec = 1, a = 1029, b = 1, from = 2, to = 0, title = "暑期大作战数据 の 返回 ", hasContent = true)
public class SumHoliBattleDataResp extends GameMsgOutput {

	public SumHoliBattleDataResp(MasterPO master) {
		data = master.activity.cycle.sumHoliBattle;
	}

	@ApiField(note = "暑期大作战数据")
	public SumHoliBattlePO data;

	@Override
	public String toString() {
		return "SumHoliBattleDataResp(data=" + data + ")";
	}
}
