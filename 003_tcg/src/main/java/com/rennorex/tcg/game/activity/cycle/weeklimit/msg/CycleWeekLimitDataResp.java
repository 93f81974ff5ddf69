/*
 * Outgoing message whose body is the player's CycleWeekLimitPO; the constructor stores a reference
 * to the live object, so the message carries that object's state at the moment of sending.
 */
package com.rennorex.tcg.game.activity.cycle.weeklimit.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.weeklimit.CycleWeekLimitPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec=1, a=1022, b=1, from=2, to=0, title="我的循环周限购商城 の 返回 ", hasContent = true)
public class CycleWeekLimitDataResp extends GameMsgOutput {
	@ApiField(note="我的循环周限购商城")
	public CycleWeekLimitPO weekLimit;
	
	public CycleWeekLimitDataResp(MasterPO master) {
		this.weekLimit = master.activity.cycle.weekLimit;
	}

	@Override
	public String toString() {
		return "CycleWeekLimitDataResp(weekLimit=" + weekLimit + ")";
	}
}
