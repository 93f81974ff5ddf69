/*
 * Reads one activity period from a sheet row: an ID, a group, and open and end points, each given
 * as a day count plus a time-of-day string. parse stores the raw cells and decode does nothing.
 * startTime and endTime stay zero until parseTime is called, and parseTime reads
 * Game.status.openTime.
 */
package com.rennorex.tcg.game.config.activity.cycle.specialpay.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

/**
 * 活动-累计充值.
 */
public class SpecialPayBaseRow extends ERow {

	/** 开启天数. */
	@ApiField(note = "开启天数")
	private int openDay;

	/** 开启时间. */
	@ApiField(note = "开启时间")
	private String openTimeStr;

	/** 结束天数. */
	@ApiField(note = "结束天数")
	private int endDay;

	/** 结束时间. */
	@ApiField(note = "结束时间")
	private String endTimeStr;

	/** 分组. */
	@ApiField(note = "分组")
	public int groupId;

	/** 开启时间. */
	public long startTime;

	/** 结束时间. */
	public long endTime;

	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("ID", 0);
		this.openDay = xr.getInteger("开启天数", 0);
		this.openTimeStr = xr.getString("开启时间");
		this.endDay = xr.getInteger("结束天数", 0);
		this.endTimeStr = xr.getString("结束时间");
		this.groupId = xr.getInteger("分组", 0);
	}

	@Override
	public void decode() {

	}

	public void parseTime() {
		// Day counts are 1-based, so day 1 is an offset of 0 days from the open time; for example,
		// openDay 3 gives an offset of 2 days.
		this.startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
		this.endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
	}

}
