/*
 * Reply to a wash request, carrying the chart's ID, its pending re-rolled attributes keyed by
 * position and the updated wash count, plus the hero ID and slot echoed from the request.
 */
package com.rennorex.tcg.game.hero.birthchart.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.Map;

@MsgDef(
		codec = 1,
		a = 5,
		b = 108,
		from = 2,
		to = 0,
		title = "兽魂洗练の 返回",
		hasContent = true)
public class BirthChartRandomAttrResp extends GameMsgOutput {

	@ApiField(note = "唯一ID")
	public String _idHex;

	@ApiField(
			note = "洗练属性缓存",
			keyClass = Integer.class,
			valueClass = Integer.class)
	public Map<Integer, Integer> randomAttrsTemp;

	@ApiField(note = "洗练次数")
	public int randomNum;

	@ApiField(
			note = "英雄ID",
			description = "如果为空说明是背包里的命格")
	public String heroIdHex;

	@ApiField(
			note = "部位ID",
			description = "")
	public byte pos;

	/**
	 * randomAttrsTemp is assigned by reference, so the message holds the chart's own pending map
	 * and not a snapshot of it.
	 */
	public BirthChartRandomAttrResp(BirthChartPO birthChart, String heroIdHex, byte pos) {
		this._idHex = birthChart._idHex;
		this.randomAttrsTemp = birthChart.randomAttrsTemp;
		this.randomNum = birthChart.randomNum;
		this.heroIdHex = heroIdHex;
		this.pos = pos;
	}

	public BirthChartRandomAttrResp() {}

}
