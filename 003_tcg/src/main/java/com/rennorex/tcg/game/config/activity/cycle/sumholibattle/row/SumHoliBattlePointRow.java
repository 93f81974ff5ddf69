/*
 * Holds one score threshold of the summer event, with a basic reward, an advanced reward and the
 * point group that ties it to a base row's pointGroupId. parse reads the raw cells, reading point
 * as a long. decode turns each non-blank reward string into its own MixRes, so either reward may
 * stay null.
 */
package com.rennorex.tcg.game.config.activity.cycle.sumholibattle.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

/**
 * 活动-暑期大作战积分奖励.
 */
@ApiClass(note = "暑期大作战积分奖励")
public class SumHoliBattlePointRow extends ERow {

	/** 积分. */
	@ApiField(note = "积分")
	public long point;

	/** 基础奖励. */
	@ApiField(note = "基础奖励")
	private String rewardStr;

	/** 进阶奖励. */
	@ApiField(note = "进阶奖励")
	private String advanceRewardStr;

	/** 分组. */
	@ApiField(note = "分组")
	public int pointGroupId;

	public MixRes reward;

	public MixRes advanceReward;

	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("ID", 0);
		this.point = xr.getLong("积分", 0L);
		this.rewardStr = xr.getString("基础奖励");
		this.advanceRewardStr = xr.getString("进阶奖励");
		this.pointGroupId = xr.getInteger("分组", 0);
	}

	@Override
	public void decode() {
		// The two rewards are decoded independently: a blank basic reward does not stop the
		// advanced reward from being built.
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
