/*
 * Maps one base row per activity function: parse stores the day numbers and time strings, and
 * parseTime later turns them into startTime and endTime from Game.status.openTime. parseTime must
 * run after parse, and it reads the opening time at the moment it runs; decode does not call it.
 */
package com.rennorex.tcg.game.activity.open.excel.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "开服活动基础")
public class OpenActivityBaseRow extends ERow{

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
	@ApiField(note = "活动产出道具")
	public int itemId;
	public long startTime;
	public long endTime;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("功能ID");
		funcId = xr.getInteger("功能ID");
		openDay = xr.getInteger("开启天数", 0);
		openTimeStr = xr.getString("开启时间");
		endDay = xr.getInteger("结束天数", 0);
		endTimeStr = xr.getString("结束时间");
		itemId = xr.getInteger("活动产出道具", 0);
	}

	@Override
	public void decode() {
		
	}

	public void parseTime() {
		// Day numbers are passed minus one, so open day 3 goes in as 2, and an empty day cell (0)
		// goes in as -1.
		startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
		endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
	}
}
