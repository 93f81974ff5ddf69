/*
 * Server-to-client message that carries a single job's StarChartPO, unlike StarChartDataResp,
 * which carries the whole MyStarChartPO. The caller chooses which chart object to pass in.
 */
package com.rennorex.tcg.game.res.star.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.star.po.StarChartPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 32, b = 4,
		from = 2, to = 0,
		title = "星宿图点亮 の 返回", hasContent = true)
public class StarChartLightResp extends GameMsgOutput {

	@ApiField(note = "单个职业的星宿图数据")
	public StarChartPO starChart;

	public StarChartLightResp(StarChartPO starChart) {
		this.starChart = starChart;
	}

	@Override
	public String toString() {
		return "StarChartLightResp(starChart=" + starChart + ")";
	}

}
