/*
 * Reply that carries the player's own birth chart prayer data.
 */
package com.rennorex.tcg.game.res.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.birthchart.po.BirthChartCallPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
	codec = 1,
	a = 25, b = 2,
	from = 2, to = 0,
	title = "我的命格祈祷数据 の 返回",
	hasContent = true)
public class BirthChartCallDataResp extends GameMsgOutput {

	@ApiField(note = "我的命格祈祷数据")
	public BirthChartCallPO data;

	public BirthChartCallDataResp(MasterPO master) {
		// This keeps a reference to the player's BirthChartCallPO rather than a copy. Changes made
		// to that object after construction are therefore visible through data.
		this.data = master.res.birthChartCall;
	}

	@Override
	public String toString() {
		return "BirthChartCallDataResp(data=" + data + ")";
	}
}
