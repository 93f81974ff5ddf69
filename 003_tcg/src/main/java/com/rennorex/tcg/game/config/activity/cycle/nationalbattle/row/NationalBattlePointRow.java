/*
 * Point reward row. parse reads the point threshold, the group and two reward strings, and decode
 * turns each non-blank string into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.nationalbattle.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "国庆大作战积分奖励")
public class NationalBattlePointRow extends ERow {

	@ApiField(note = "积分")
	public long point;
	@ApiField(note = "基础奖励")
	private String rewardStr;
	@ApiField(note = "进阶奖励")
	private String advanceRewardStr;
	@ApiField(note = "分组")
	public int pointGroupId;

	public MixRes reward;
	public MixRes advanceReward;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("ID", 0);
		point = xr.getLong("积分", 0L);
		rewardStr = xr.getString("基础奖励");
		advanceRewardStr = xr.getString("进阶奖励");
		pointGroupId = xr.getInteger("分组", 0);
	}

	@Override
	public void decode() {
		// Blank base reward text leaves reward null, and the same holds for advanceReward below,
		// so either field may be null after decode.
		if (StringUtils.isNotBlank(rewardStr)) {
			reward = new MixRes();
			reward.parse(rewardStr);
		}
		if (StringUtils.isNotBlank(advanceRewardStr)) {
			advanceReward = new MixRes();
			advanceReward.parse(advanceRewardStr);
		}
	}

}
