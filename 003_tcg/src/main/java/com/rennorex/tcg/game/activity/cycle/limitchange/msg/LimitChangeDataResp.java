/*
 * Outgoing reply that carries the player's limited-change record to the client. The constructor
 * takes that record directly from the player's cycle activity data, and toString prints it for
 * logging.
 */
package com.rennorex.tcg.game.activity.cycle.limitchange.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.limitchange.LimitChangePO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1023, b = 2, from = 2, to = 0, title = "限时置换数据 の 返回", hasContent = true)
public class LimitChangeDataResp extends GameMsgOutput {

	@ApiField(note = "英雄转换数据")
	public LimitChangePO data;

	public LimitChangeDataResp(MasterPO master) {
		data = master.activity.cycle.limitChange;
	}

	@Override
	public String toString() {
		return "LimitChangeDataResp(data=" + data +")";
	}

}
