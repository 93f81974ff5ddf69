/*
 * Server-to-client reply carrying the birth chart after an attribute reset, together with the hero
 * id and slot it sits in when a hero wears it.
 */
package com.rennorex.tcg.game.hero.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 5, b = 142, from = 2, to = 0, title = "兽魂随机属性重置 の  返回", hasContent = true)
public class BirthChartAttrResetResp extends GameMsgOutput {

	@ApiField(note = "重置后的兽魂", description = "")
	public BirthChartPO birthChart;
	@ApiField(note = "英雄ID", description = "如果是英雄身上的兽魂则还会有传英雄id")
	public String heroIdHex;
	@ApiField(note = "部位ID", description = "如果是英雄身上的兽魂则还会有部位id")
	public byte pos;

	public BirthChartAttrResetResp(BirthChartPO birthChart, String heroIdHex, byte pos) {
		this.birthChart = birthChart;
		this.heroIdHex = heroIdHex;
		this.pos = pos;
	}
	
	/**
	 * Leaves every field at its default: null chart and hero id, pos 0.
	 */
	public BirthChartAttrResetResp(){
		
	}

}
