/*
 * Server-to-client reply after a birth chart is fed, sending only its id, level and experience
 * instead of the whole chart, plus the hero id and slot.
 */
package com.rennorex.tcg.game.hero.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 5, b = 106, from = 2, to = 0, title = "兽魂升级の 返回", hasContent = true)
public class BirthChartLevelUpResp extends GameMsgOutput {

	@ApiField(note = "升级的兽魂的唯一id")
	public String _idHex;
	@ApiField(note = "当前等级")
	public int level;
	@ApiField(note = "当前经验")
	public int exp;
	@ApiField(note = "英雄ID", description = "如果为空说明是背包里的兽魂")
	public String heroIdHex;
	@ApiField(note = "部位ID", description = "")
	public byte pos;

	/**
	 * Copies the values at construction, so it must be built after addExp to carry the new level
	 * and experience.
	 */
	public BirthChartLevelUpResp(BirthChartPO birthChart, String heroIdHex, byte pos) {
		this._idHex = birthChart._idHex;
		this.level = birthChart.level;
		this.exp = birthChart.exp;
		this.heroIdHex = heroIdHex;
		this.pos = pos;
	}

}
