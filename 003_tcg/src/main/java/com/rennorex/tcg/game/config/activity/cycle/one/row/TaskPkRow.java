/*
 * Holds the settings of one task contest activity: parse reads the function ID, schedule,
 * leaderboard event and limits, mail IDs, groups and the participation threshold, and parseTime
 * converts the open and end days and times into timestamps from the server open time. decode has
 * no text to expand, so the only derived values are the two timestamps.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "任务比拼活动")
public class TaskPkRow extends ERow{

	@ApiField(note = "功能ID")
	public int funcId;
	@ApiField(note = "开启天数")
	private int openDay;
	@ApiField(note = "开启时间")
	private String openTimeStr;
	@ApiField(note = "结束天数")
	private int endDay;
	@ApiField(note = "结束时间")
	private String endTimeStr;
	@ApiField(note = "排行榜事件类型")
	public int event;
	@ApiField(note = "排行榜事件参数")
	public int param;
	@ApiField(note = "排行榜最大数量")
	public int rankMaxSize;
	@ApiField(note = "排行榜邮件ID")
	public int rankMailId;
	@ApiField(note = "任务邮件ID")
	public int taskMailId;
	@ApiField(note = "任务分组")
	public int taskGroup;
	@ApiField(note = "排行榜奖励分组")
	public int rankRewardGroup;
	@ApiField(note = "排行参与条件")
	public int participationNum;
	
	public long startTime;
	public long endTime;
	
	
	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("活动ID", 0);
		this.funcId = xr.getInteger("功能ID", 0);
		this.openDay = xr.getInteger("开启天数", 0);
		this.openTimeStr = xr.getString("开启时间");
		this.endDay = xr.getInteger("结束天数", 0);
		this.endTimeStr = xr.getString("结束时间");
		this.event = xr.getInteger("排行榜事件类型", 0);
		this.param = xr.getInteger("排行榜事件参数", 0);
		// A missing maximum leaderboard size falls back to 30; every other number defaults to 0.
		this.rankMaxSize = xr.getInteger("排行榜最大数量", 30);
		this.rankMailId = xr.getInteger("排行榜邮件ID", 0);
		this.taskMailId = xr.getInteger("任务邮件ID", 0);
		this.taskGroup = xr.getInteger("任务分组", 0);
		this.rankRewardGroup = xr.getInteger("排行榜奖励分组", 0);
		this.participationNum = xr.getInteger("排行参与条件", 0);
	}
	
	
	@Override
	public void decode() {
	}


	/**
	 * Needs parse to have filled the day and time fields and Game.status.openTime to be set; an
	 * open day of 2 is passed as offset 1.
	 */
	public void parseTime() {
		this.startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
		this.endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
	}
	
}
