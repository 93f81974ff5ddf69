/*
 * Reads one donation box row with its id, the experience it needs and a reward text, and decode
 * turns that text into a MixRes.
 */
package com.rennorex.tcg.game.config.guild.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class GuildDonateBoxRow extends ERow {

	@ApiField(note = "活跃度经验")
	public int expRequird;
	@ApiField(note = "宝箱奖励")
	private String rewardCfg;
	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("宝箱ID");
		expRequird = xr.getInteger("活跃度经验", 0);
		rewardCfg = xr.getString("宝箱奖励");
	}

	@Override
	public void decode() {
		// reward is built only for non-blank text, so a box with an empty reward cell keeps reward
		// null and callers must check for it.
		if (StringUtils.isNotBlank(rewardCfg)) {
			reward = new MixRes();
			reward.parse(rewardCfg);
		}
	}
}
