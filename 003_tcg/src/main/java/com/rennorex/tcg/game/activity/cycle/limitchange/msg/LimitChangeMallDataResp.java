/*
 * Outgoing reply that carries the player's limited-change mall record to the client. The
 * constructor takes the record from the player's cycle activity data, and toString prints it for
 * logging.
 */
package com.rennorex.tcg.game.activity.cycle.limitchange.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.limitchange.LimitChangeMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1023, b = 4, from = 2, to = 0, title = "限定英雄召唤商店数据  の 返回", hasContent = true)
public class LimitChangeMallDataResp extends GameMsgOutput {

	@ApiField(note = "限时重置商店数据")
	public LimitChangeMallPO data;

	public LimitChangeMallDataResp (MasterPO master) {
		data = master.activity.cycle.limitChangeMall;
	}

	@Override
	public String toString() {
		return "LimitChangeMallDataResp(data=" + data +")";
	}

}
