/*
 * Holds one spin-progress reward: the spin count it needs, its round and group, and reward text
 * that decode turns into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.turnable.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

/**
 * 转盘次数进度
 */
public class TurnableTimesRewardRow extends ERow
{
	@ApiField(note = "转盘次数")
	public int times;
	@ApiField(note = "奖励")
	private String rewardStr;
	@ApiField(note = "轮次")
	public int turn;
	@ApiField(note = "分组")
	public int rewardGroup;

	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xrw)
	{
		this.id = xrw.getInteger("ID");
		this.times = xrw.getInteger("转盘次数");
		this.rewardStr = xrw.getString("奖励");
		this.turn = xrw.getInteger("轮次");
		this.rewardGroup = xrw.getInteger("分组");
	}

	@Override
	public void decode()
	{
		// Blank text leaves reward null, so a row can carry no reward.
		if (StringUtils.isNotBlank(rewardStr))
			reward = new MixRes(rewardStr);
	}
}
