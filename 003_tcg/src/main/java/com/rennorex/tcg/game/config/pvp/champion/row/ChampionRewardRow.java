/*
 * Holds one row of the rank reward sheet, an inclusive rank range and a reward text. parse reads
 * the raw cells and decode then turns the text into a MixRes.
 */
package com.rennorex.tcg.game.config.pvp.champion.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

/**
 * 冠军赛排行榜奖励
 */
@ApiClass(note = "冠军赛排行榜奖励")
public class ChampionRewardRow extends ERow {

	@ApiField(note = "名次开始")
	public int begin;

	@ApiField(note = "名次结束")
	public int end;

	@ApiField(note = "奖励")
	private String rewardStr;
	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		// A missing ID cell gives 0.
		this.id = xrw.getInteger("ID", 0);
		this.begin = xrw.getInteger("名次开始", 0);
		this.end = xrw.getInteger("名次结束", 0);
		this.rewardStr = xrw.getString("奖励");
	}

	@Override
	public void decode() {
		// A blank or missing reward cell returns early and leaves reward null, so getReward can
		// return null even when the rank falls inside this row's range.
		if (!StringUtils.isNotBlank(this.rewardStr)) {
			return;
		}
		this.reward = new MixRes(this.rewardStr);
	}
}
