/*
 * Reply to a wash-save request, carrying the chart's ID and its full current attribute map after
 * the merge, with the hero ID and slot echoed from the request.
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
		b = 110,
		from = 2,
		to = 0,
		title = "兽魂洗练保存の 返回",
		hasContent = true)
public class BirthChartRandomAttrSaveResp extends GameMsgOutput {

	@ApiField(note = "唯一ID")
	public String _idHex;

	@ApiField(
			note = "当前的洗练属性",
			keyClass = Integer.class,
			valueClass = Integer.class)
	public Map<Integer, Integer> randomAttrs;

	@ApiField(
			note = "英雄ID",
			description = "如果为空说明是背包里的命格")
	public String heroIdHex;

	@ApiField(
			note = "部位ID",
			description = "")
	public byte pos;

	/**
	 * randomAttrs is the chart's own map by reference, so the reply shows every saved position and
	 * not only the ones just committed.
	 */
	public BirthChartRandomAttrSaveResp(BirthChartPO birthChart, String heroIdHex, byte pos) {
		this._idHex = birthChart._idHex;
		this.randomAttrs = birthChart.randomAttrs;
		this.heroIdHex = heroIdHex;
		this.pos = pos;
	}

	public BirthChartRandomAttrSaveResp() {}

}
