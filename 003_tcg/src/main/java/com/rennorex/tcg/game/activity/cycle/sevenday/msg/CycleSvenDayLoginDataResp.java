/*
 * Outgoing message carrying the player's seven-day login data. The constructor stores a reference
 * to the player's live object, not a copy, so the message contains whatever that object holds when
 * it is serialized.
 */
package com.rennorex.tcg.game.activity.cycle.sevenday.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.sevenday.CycleSevenDayLoginPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的循环七天乐数据 の 返回
 */
@MsgDef(codec = 1, a = 1021, b = 1, from = 2, to = 0, hasContent = true, title = "我的七天乐数据 の 返回 ")
public class CycleSvenDayLoginDataResp extends GameMsgOutput {
	
	@ApiField(note = "我的七天乐数据")
	public CycleSevenDayLoginPO sevenDayLogin;
	
	public CycleSvenDayLoginDataResp(MasterPO master) {
		this.sevenDayLogin = master.activity.cycle.sevenDayLogin;
	}
	
	@Override
	public String toString() {
		return "CycleSvenDayLoginDataResp(sevenDayLogin=" +
			   this.sevenDayLogin +
			   ")";
	}
}
