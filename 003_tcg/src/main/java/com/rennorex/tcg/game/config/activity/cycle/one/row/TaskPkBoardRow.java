/*
 * Holds one rank-range reward entry of a task contest leaderboard, with the range and reward group
 * read in parse and the reward text built into a MixRes in decode.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "任务比拼排行榜")
public class TaskPkBoardRow extends ERow{
	@ApiField(note = "活动ID")
	public int activityId;
	@ApiField(note = "排名起始")
	public int begin;
	@ApiField(note = "排名结束")
	public int end;
	@ApiField(note = "奖励内容")
	private String rewardStr;
	@ApiField(note = "排行榜奖励分组")
	public int rankRewardGroup;
	public MixRes reward;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("奖励ID", 0);
		this.activityId = xr.getInteger("活动ID", 0);
		// A missing start or end rank cell yields -1.
		this.begin = xr.getInteger("排名起始", -1);
		this.end = xr.getInteger("排名结束", -1);
		this.rewardStr = xr.getString("奖励内容");
		this.rankRewardGroup = xr.getInteger("排行榜奖励分组", 0);
	}
	
	@Override
	public void decode() {
		// reward is only created inside this check, so it stays null when the reward text is
		// blank.
		if(StringUtils.isNotBlank(this.rewardStr)){
			this.reward = new MixRes();
			this.reward.parse(this.rewardStr);
		}
	}
	
}
