/*
 * Holds one wheel activity schedule: start and end day numbers with clock strings, plus a reward
 * group and function id. parse fills the raw fields from the sheet. parseTime must run afterwards
 * to turn them into timestamps counted from the server open time.
 */
package com.rennorex.tcg.game.config.activity.cycle.turnable.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

public class TurnableBaseRow extends ERow
{
	@ApiField(note = "开启天数")
	private int openDay;
	@ApiField(note = "开启时间")
	private String openTimeStr;
	@ApiField(note = "结束天数")
	private int endDay;
	@ApiField(note = "结束时间")
	private String endTimeStr;
	@ApiField(note = "奖励分组")
	public int rewardGroup;
	@ApiField(note = "功能ID")
	public int funcId;

	/**
	 * Both stay 0 until parseTime runs.
	 */
	public long startTime;
	public long endTime;

	@Override
	public void parse(XSSFRowWrap xr)
	{
		this.id
				= xr.getInteger("活动ID", 0);
		this.openDay
				= xr.getInteger("开启天数", 0);
		this.openTimeStr
				= xr.getString("开启时间");
		this.endDay
				= xr.getInteger("结束天数", 0);
		this.endTimeStr
				= xr.getString("结束时间");
		this.rewardGroup
				= xr.getInteger("奖励分组", 0);
		this.funcId
				= xr.getInteger("功能ID", 0);
	}

	public void parseTime()
	{
		// Day numbers count from 1, so openDay 1 gives offset 0, the open day itself, and openDay
		// 3 gives offset 2.
		startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
		endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
	}
}
