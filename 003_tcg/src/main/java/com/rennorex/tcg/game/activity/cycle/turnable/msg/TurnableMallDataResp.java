/*
 * Sends the player's whole wheel state to the client, with a flag that says whether an explicit
 * refresh caused the message. The data field holds the player's live MyTurnablePO object itself.
 */
package com.rennorex.tcg.game.activity.cycle.turnable.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.turnable.po.MyTurnablePO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1054, b = 2, from = 2, to = 0, title = "转盘数据 の 返回", hasContent = false)
public class TurnableMallDataResp extends GameMsgOutput {

	public TurnableMallDataResp(MasterPO master, boolean isRefresh) {
		this.data = master.activity.cycle.turnable;
		this.isRefresh = isRefresh;
	}

	@ApiField(note = "我的转盘数据")
	public MyTurnablePO data;
	
	@ApiField(note = "是否刷新", description = "是否是主动刷新造成")
	public boolean isRefresh;
	
}
