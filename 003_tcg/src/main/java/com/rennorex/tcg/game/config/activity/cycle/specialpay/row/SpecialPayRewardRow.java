/*
 * Holds one recharge threshold: the amount, the group it belongs to and its reward. parse keeps
 * the reward as text, and decode turns it into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.specialpay.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

/**
 * 活动-累计充值奖励.
 */
public class SpecialPayRewardRow extends ERow {

	/** 充值额度. */
	@ApiField(note = "充值额度")
	public int value;

	/** 奖励. */
	@ApiField(note = "奖励")
	private String rewardStr;

	/** 分组. */
	@ApiField(note = "分组")
	public int groupId;

	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xr) {
		// Unlike the group column, the ID and the amount are read without a default value.
		this.id = xr.getInteger("ID");
		this.value = xr.getInteger("充值额度");
		this.rewardStr = xr.getString("奖励");
		this.groupId = xr.getInteger("分组", 0);
	}

	@Override
	public void decode() {
		// A blank reward cell leaves reward null, so readers must handle a threshold with no
		// reward.
		if (StringUtils.isNotBlank(rewardStr)) {
			this.reward = new MixRes(rewardStr);
		}

	}

}
