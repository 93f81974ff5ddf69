/*
 * Maps one row of the seven-day base sheet. parse reads the day numbers, time strings and mall
 * group, and parseTime later turns them into absolute start and end timestamps measured from the
 * server open time.
 */
package com.rennorex.tcg.game.config.activity.cycle.sevenday.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note="循环七天乐基础")
public class CycleSevenDayloginBaseRow extends ERow {
	
	@ApiField(note = "活动ID")
    public int activityId;
	
	@ApiField(note = "开启天数")
	public int openDay;

	@ApiField(note = "开启时间")
	private String openTimeStr;
    
	@ApiField(note = "结束天数")
	public int endDay;

	@ApiField(note = "结束时间")
	private String endTimeStr;

	@ApiField(note = "商店分组")
	public int mallGroup;

	public long startTime;
	public long endTime;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("ID", 0);
		// activityId and id both come from the ID column.
		activityId = xr.getInteger("ID", 0);
		openDay = xr.getInteger("开启天数", 0);
		openTimeStr  = xr.getString("开启时间");
		endDay = xr.getInteger("结束天数", 0);
		endTimeStr  = xr.getString("结束时间");
		mallGroup = xr.getInteger("商店分组", 0);
	}

	/**
	 * Nothing is decoded here, so startTime and endTime stay 0 until parseTime is called.
	 */
	@Override
	public void decode() {
	}

	public void parseTime() {
		// Days are 1-based, so openDay 1 passes offset 0 from Game.status.openTime and openDay 3
		// passes offset 2; the end time uses endDay the same way.
		startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay-1, openTimeStr);
		endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay-1, endTimeStr);
	}
}
