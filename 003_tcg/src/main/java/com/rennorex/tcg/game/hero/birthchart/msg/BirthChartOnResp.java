/*
 * Outgoing message that reports a hero equipping a birth chart, carrying the hero ID in hex, the
 * equipped chart's data and the slot it went into.
 */
package com.rennorex.tcg.game.hero.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
		codec = 1,
		a = 5,
		b = 102,
		from = 2,
		to = 0,
		title = "英雄穿兽魂の 返回",
		hasContent = true)
public class BirthChartOnResp extends GameMsgOutput {

	@ApiField(
			note = "英雄ID",
			description = "哪一个英雄穿上了命格")
	public String heroIdHex;

	@ApiField(
			note = "命格信息",
			description = "穿上的兽魂信息")
	public BirthChartPO birthChart;

	@ApiField(
			note = "部位",
			description = "穿的部位")
	public byte pos;

}
