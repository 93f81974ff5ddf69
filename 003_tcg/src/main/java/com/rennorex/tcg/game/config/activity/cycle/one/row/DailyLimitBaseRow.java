/*
 * Holds one daily-limit activity row. parse copies the activity id, start and end day offsets,
 * time strings and goods group from the spreadsheet row, and decode does nothing. parseTime later
 * turns the day offsets and time strings into startTime and endTime, relative to
 * Game.status.openTime.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "每日限购活动")
public class DailyLimitBaseRow extends ERow {

	@ApiField(note = "活动ID")
	public int activityId;
	
	@ApiField(note = "开启天数")
	private int openDay;
	
	@ApiField(note = "开启时间")
	private String openTimeStr;
	
	@ApiField(note = "结束天数")
	private int endDay;
	
	@ApiField(note = "结束时间")
	private String endTimeStr;
	
	@ApiField(note = "商品分组")
	public int mallGroup;
	
	public long startTime;
	public long endTime;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		// id and activityId read the same column with default 0, so the row key equals the
		// activity id.
		id = xr.getInteger("活动ID", 0);
		activityId = xr.getInteger("活动ID", 0);
		openDay = xr.getInteger("开启天数", 0);
		openTimeStr = xr.getString("开启时间");
		endDay = xr.getInteger("结束天数", 0);
		endTimeStr = xr.getString("结束时间");
		mallGroup = xr.getInteger("商品分组", 0);
	}

	@Override
	public void decode() {
	}
	
	/**
	 * Days are one-based: openDay 1 passes offset 0, the open day itself. Game.status.openTime
	 * must be set first, and the two timestamps stay stale until this runs again.
	 */
	public void parseTime() {
		startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
		endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
	}

}
