/*
 * Server-to-client message carrying one updated birth chart; its only constructor stores the given
 * chart reference as is.
 */
package com.rennorex.tcg.game.hero.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 5, b = 100, from = 2, to = 0, title = "命格数据更新の 返回", hasContent = true)
public class BirthChartDataResp extends GameMsgOutput {
	@ApiField(note = "更新的命格信息")
	public BirthChartPO birthChart;

	public BirthChartDataResp(BirthChartPO birthChart) {
		this.birthChart = birthChart;
	}

}
