/*
 * Holds one daily box reward row, a challenge count and a reward text that decode turns into a
 * MixRes.
 */
package com.rennorex.tcg.game.config.pvp.crosspvp.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CrossPvpDailyBoxRewardRow extends ERow {

	@ApiField(note = "挑战次数")
	public int times;
	
	@ApiField(note = "奖励")
	public String rewardStr;

	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", 0);
		this.rewardStr = xrw.getString("奖励");
		// A missing count gives 1.
		this.times = xrw.getInteger("挑战次数", 1);
	}
	
	@Override
	public void decode() {
		// The reward text goes to MixRes without a blank check.
		this.reward = new MixRes(this.rewardStr);
	}
}
