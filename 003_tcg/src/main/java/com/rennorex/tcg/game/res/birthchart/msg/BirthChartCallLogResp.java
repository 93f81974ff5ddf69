/*
 * Reply that carries the server-wide prayer record as the BirthChartCallStatusPO it is given.
 */
package com.rennorex.tcg.game.res.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.birthchart.po.BirthChartCallStatusPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
	codec = 1,
	a = 25, b = 6,
	from = 2, to = 0,
	title = "获取全服命格祈祷记录 の 返回",
	hasContent = true)
public class BirthChartCallLogResp extends GameMsgOutput {

	@ApiField(note = "全服命格祈祷记录")
	public BirthChartCallStatusPO data;

	public BirthChartCallLogResp(BirthChartCallStatusPO data) {
		// The reference is stored without copying, and toString prints it through the object's own
		// toString.
		this.data = data;
	}

	@Override
	public String toString() {
		return "BirthChartCallLogResp(data=" + data + ")";
	}
}
