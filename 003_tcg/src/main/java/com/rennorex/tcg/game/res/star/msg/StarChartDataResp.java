/*
 * Server-to-client message that carries the player's whole MyStarChartPO. The constructor stores a
 * reference to the player's own object, so the message holds that object's values when it is
 * encoded.
 */
package com.rennorex.tcg.game.res.star.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.star.po.MyStarChartPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 32, b = 2,
		from = 2, to = 0,
		title = "星宿图数据 の 返回", hasContent = true)
public class StarChartDataResp extends GameMsgOutput {

	@ApiField(note = "星宿图数据")
	public MyStarChartPO star;

	public StarChartDataResp(MasterPO master) {
		this.star = master.res.star;
	}

	@Override
	public String toString() {
		return "StarChartDataResp(star=" + star + ")";
	}

}
