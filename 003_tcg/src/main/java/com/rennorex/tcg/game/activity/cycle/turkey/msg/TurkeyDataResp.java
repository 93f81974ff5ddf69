/*
 * Response that pushes a player's whole turkey data to the client. It is sent after each call, day
 * change and activity switch.
 */
package com.rennorex.tcg.game.activity.cycle.turkey.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.turkey.po.TurkeyPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(title = "火鸡数据 の 返回", codec = 1, a = 1049, b = 1, from = 2, to = 0, hasContent = true)
public class TurkeyDataResp extends GameMsgOutput {
	@ApiField(note = "火鸡数据")
	public TurkeyPO data;

	public TurkeyDataResp(MasterPO master) {
		// Keeps a reference rather than a copy, so the message carries the data as it is when
		// sent.
		this.data = master.activity.cycle.turkey;
	}

	@Override
	public String toString() {
		return "TurkeyDataResp(data=" + this.data + ")";
	}

}
