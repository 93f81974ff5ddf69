/*
 * Server-to-client reply for a grade-up: the advanced chart, the hero id and slot when a hero
 * wears it, and the MixRes reward granted by the advance.
 */
package com.rennorex.tcg.game.hero.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 5, b = 152, from = 2, to = 0, title = "兽魂进阶 の  返回", hasContent = true)
public class BirthChartGradeUpResp extends GameMsgOutput {

	@ApiField(note = "进阶后的兽魂", description = "")
	public BirthChartPO birthChart;
	@ApiField(note = "英雄ID", description = "如果是英雄身上的兽魂则还会有传英雄id")
	public String heroIdHex;
	@ApiField(note = "部位ID", description = "如果是英雄身上的兽魂则还会有部位id")
	public byte pos;
	@ApiField(note = "进阶获得的奖励", description = "")
	public MixRes reward;

	public BirthChartGradeUpResp(BirthChartPO birthChart, String heroIdHex, byte pos, MixRes reward) {
		this.birthChart = birthChart;
		this.heroIdHex = heroIdHex;
		this.pos = pos;
		this.reward = reward;
	}
	
	/**
	 * Leaves all fields at their defaults: null chart, hero id and reward, pos 0.
	 */
	public BirthChartGradeUpResp() {
		
	}

}
