/*
 * Reads one reward row: parse stores the raw reward text under its ID, and decode turns that text
 * into a MixRes only when it has content.
 */
package com.rennorex.tcg.game.config.mix.grade.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class CrossGradeGodRow extends ERow {
	@ApiField(note = "道具奖励")
	private String rewardStr;
	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("ID");
		rewardStr = xr.getString("道具奖励");
	}

	@Override
	public void decode() {
		// Blank or missing text leaves reward null, so readers must check it.
		if (StringUtils.isNotBlank(rewardStr)) {
			reward = new MixRes(rewardStr);
		}
	}
}
