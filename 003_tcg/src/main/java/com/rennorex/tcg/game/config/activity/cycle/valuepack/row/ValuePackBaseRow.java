/*
 * Holds one value pack activity row: its time window strings, minimum server-open days and tab
 * group. parseTime later turns these into epoch times and an enable flag based on the server's
 * open time.
 */
package com.rennorex.tcg.game.config.activity.cycle.valuepack.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

@ApiClass(note = "超值礼包基础")
public class ValuePackBaseRow extends ERow {

	@ApiField(note = "活动ID")
	public int activityId;

	@ApiField(note = "开始时间")
	private String openTimeStr;

	@ApiField(note = "结束时间")
	private String endTimeStr;

	@ApiField(note = "开服天数")
	public int openDay;

	@ApiField(note = "页签分组")
	public int tabGroup;

	public long startTime;

	public long endTime;

	@Override
	public void parse(XSSFRowWrap xr) {
		// id and activityId are both read from the same activity ID column, so they always hold
		// the same value.
		this.id = xr.getInteger("活动ID", 0);
		this.activityId = xr.getInteger("活动ID", 0);
		this.openTimeStr = xr.getString("开始时间");
		this.endTimeStr = xr.getString("结束时间");
		// openDay is read from the minimum server-open-days column, not from a column with the
		// field's noted header.
		this.openDay = xr.getInteger("最少开服天数", 0);
		this.tabGroup = xr.getInteger("页签分组", 0);
	}

	/**
	 * Defaults to false and is only ever set to true by parseTime, so calling parseTime again
	 * never clears it.
	 */
	public boolean enable = false;

	@Override
	public void decode() {
	}

	/**
	 * decode is empty, so startTime, endTime and enable stay unset until this is called, and it
	 * needs Game.status.openTime already loaded. If the server opened at or after the start,
	 * enable stays false. Otherwise, a distance of 2 days gives day 3, which passes an openDay of
	 * 3 or less.
	 */
	public void parseTime() {
		this.startTime = TimeTools.parseTime(this.openTimeStr);
		this.endTime = TimeTools.parseTime(this.endTimeStr);
		// enabled only if the server has been open long enough when the activity starts
		if(Game.status.openTime < this.startTime) {
			int day = TimeUtil.getDistanceDays(Game.status.openTime, this.startTime) + 1;
			if(day >= this.openDay) {
				this.enable = true;
			}
		}
	}
}
