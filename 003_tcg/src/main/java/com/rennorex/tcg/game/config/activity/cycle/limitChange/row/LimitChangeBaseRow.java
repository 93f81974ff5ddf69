/*
 * Reads one base row of the limited-change activity: its ids, the time strings, a required
 * server-open day and the change and mall group ids. parseTime, called after parse, turns the
 * strings into millisecond timestamps. It may push the start later so that it is not before the
 * required open day.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitChange.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

@ApiClass(note = "限时重置基础")
public class LimitChangeBaseRow extends ERow{

	@ApiField(note = "活动ID")
	public int activityId;
	@ApiField(note = "开始时间")
	public String openTimeStr;
	@ApiField(note = "结束时间")
	public String endTimeStr;
	@ApiField(note = "开服天数")
	private int openDay;
	@ApiField(note = "重置分组")
	public int changeId;
	@ApiField(note = "商店分组")
	public int mallId;
	public long startTime;
	public long endTime;

	@Override
	public void parse(XSSFRowWrap xr) {
		// id and activityId come from the same column, both defaulting to 0.
		id = xr.getInteger("活动ID", 0);
		activityId = xr.getInteger("活动ID", 0);
		openTimeStr = xr.getString("开始时间");
		endTimeStr = xr.getString("结束时间");
		openDay = xr.getInteger("开服天数", 0);
		changeId = xr.getInteger("重置分组");
		mallId = xr.getInteger("商店分组");
	}
	
	/**
	 * Needs parse to have run and Game.status.openTime to be set. With openDay 3, openDayTime is
	 * the open day's zero time plus 2 × 86400000 ms, and startTime becomes the later of that and
	 * the configured start; openDay 1 or less leaves startTime unchanged.
	 */
	public void parseTime() {
		this.startTime = TimeTools.parseTime(openTimeStr);
		this.endTime = TimeTools.parseTime(endTimeStr);
		if (openDay > 1) {
			// the activity may not start before the required day since server open
			long openDayTime = TimeUtil.getZeroTimeStamp(Game.status.openTime) + (openDay - 1) * 86400000L;
			this.startTime = Math.max(openDayTime, startTime);
		}
	}
	
}
