/*
 * Reply confirming a recycled birth chart, carrying its hex ID and, when the chart was worn, the
 * hero ID and slot. The no-argument constructor leaves every field at its default.
 */
package com.rennorex.tcg.game.hero.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
		codec = 1,
		a = 5,
		b = 122,
		from = 2,
		to = 0,
		title = "兽魂回收の  返回",
		hasContent = true)
public class BirthChartRecycleResp extends GameMsgOutput {

	@ApiField(
			note = "回收成功的兽魂ID",
			description = "")
	public String birthChartIdHex;

	@ApiField(
			note = "英雄ID",
			description = "如果是英雄身上的兽魂还会有英雄id")
	public String heroIdHex;

	@ApiField(
			note = "部位ID",
			description = "如果是英雄身上的兽魂还会有部位id")
	public byte pos;

	public BirthChartRecycleResp(String birthChartIdHex, String heroIdHex, byte pos) {
		this.birthChartIdHex = birthChartIdHex;
		this.heroIdHex = heroIdHex;
		this.pos = pos;
	}

	public BirthChartRecycleResp() {}

}
