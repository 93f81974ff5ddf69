/*
 * Outgoing message whose only payload is the server-wide record object passed to the constructor.
 */
package com.rennorex.tcg.game.activity.cycle.baoqingfang.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.baoqingfang.BaoQingFangSPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1036, b = 7, from = 2, to = 0, title = "获取全服宝青坊记录 の 返回", hasContent = true)
public class BaoQingFangRecordResp extends GameMsgOutput {


	@ApiField(note = "全服命格祈祷记录")
	public BaoQingFangSPO data;

	public BaoQingFangRecordResp(BaoQingFangSPO data) {
		// Holds a reference to the shared object rather than a snapshot, so its content is
		// whatever that object holds when the message is serialized.
		this.data = data;
	}

	@Override
	public String toString() {
		return "BaoQingFangRecordResp(data=" + this.data + ")";
	}
}
