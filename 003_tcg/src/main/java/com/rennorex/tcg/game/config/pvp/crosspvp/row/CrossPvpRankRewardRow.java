/*
 * Holds one rank reward row, an inclusive-named rank range and the reward as raw text.
 */
package com.rennorex.tcg.game.config.pvp.crosspvp.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CrossPvpRankRewardRow extends ERow {

	/**
	 * 〈 排行〉
	 */
	@ApiField(note = "名次开始")
	public int rankBeg;

	/**
	 * 〈 排行〉
	 */
	@ApiField(note = "名次结束")
	public int rankEnd;

	/**
	 * 〈 奖励〉
	 */
	@ApiField(note = "奖励")
	public String reward;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		// A missing ID gives -1, and a missing rank bound gives 1.
		this.id = xrw.getInteger("ID", -1);
		this.rankBeg = xrw.getInteger("名次开始", 1);
		this.rankEnd = xrw.getInteger("名次结束", 1);
		// An empty string replaces a missing reward. No decode step parses it here.
		this.reward = xrw.getString("奖励", "");
	}

}
