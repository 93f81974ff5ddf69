/*
 * Maps one row of the merits level sheet: parse reads the level, the required merit points and the
 * raw reward text, and decode turns that text into a MixRes. The id is read from the same level
 * column, so each row is keyed by its level.
 */
package com.rennorex.tcg.game.activity.open.excel.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "功劳簿等级")
public class MeritsRecordLevelRow extends ERow{
	@ApiField(note = "等级")
	public int level;
	@ApiField(note = "升级所需功勋")
	public int expRequired;
	@ApiField(note = "奖励")
	private String rewardStr;
	public MixRes reward;
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		id = xrw.getInteger("等级", -1);
		level = xrw.getInteger("等级", -1);
		expRequired = xrw.getInteger("升级所需功勋", -1);
		rewardStr = xrw.getString("奖励");
	}

	@Override
	public void decode() {
		// A blank reward cell leaves reward null, unlike the box rows, which start with an empty
		// MixRes.
		if(!StringUtils.isBlank(rewardStr)) {
			reward = new MixRes();
			reward.parse(rewardStr);
		}
	}
	 
}
