/*
 * Holds one activity's base settings read from a spreadsheet row. parse copies the raw cells, and
 * decode turns the consume and drop texts into objects. parseTime turns the time strings into
 * timestamps and adjusts them against the server's opening time in Game.status. That time is read
 * when parseTime is called, so its result depends on when it runs.
 */
package com.rennorex.tcg.game.config.activity.cycle.universebox.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.drop.DropNumList;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "乾坤宝匣基础")
public class UniverseBoxBaseRow extends ERow {
	
	@ApiField(note = "活动ID")
	public int activityId;
	@ApiField(note = "开始时间")
	public String openTimeStr;
	@ApiField(note = "结束时间")
	public String endTimeStr;
	@ApiField(note = "开服天数")
	private int openDay;
	@ApiField(note = "开服天数上限")
	private int openDayMax;
	@ApiField(note = "轮次分组")
	public int turnGroupId;
	@ApiField(note = "商店分组")
	public int mallId;
	@ApiField(note = "单次消耗道具")
	public String consumeStr;
	@ApiField(note = "终极大奖分组")
	public int prizeGroupId;
	@ApiField(note = "掉落道具ID")
	public int dropItem;
	@ApiField(note = "掉落间隔")
	public int dropInterval;
	@ApiField(note = "掉落配置")
	private String dropCfg;

	@ApiField(note = "循环轮次")
	public int cycleTurns;
	
	public long startTime;
	public long endTime;
	public MixRes consume;

	@Override
	public void parse(XSSFRowWrap xr) {		
		// id and activityId both come from the 活动ID column, so the row is keyed by its activity.
		id = xr.getInteger("活动ID", 0);
		activityId = xr.getInteger("活动ID", 0);
		openTimeStr = xr.getString("开始时间");
		endTimeStr = xr.getString("结束时间");
		openDay = xr.getInteger("开服天数", 0);
		openDayMax = xr.getInteger("开服天数上限", 0);
		turnGroupId = xr.getInteger("轮次分组", 0);
		mallId = xr.getInteger("商店分组", 0);
		prizeGroupId = xr.getInteger("终极大奖分组", 0);
		consumeStr = xr.getString("单次消耗道具");
		dropItem = xr.getInteger("掉落道具ID", 0);
		// A blank interval falls back to 1, not 0.
		dropInterval = xr.getInteger("掉落间隔", 1);
		dropCfg = xr.getString("掉落配置");
		// Unlike the other integer cells, 循环轮次 is read without a default.
		cycleTurns = xr.getInteger("循环轮次");
	}

	
	/**
	 * Stays empty unless decode finds a non-blank 掉落配置 text.
	 */
	public DropNumList dropNum = new DropNumList();
	public boolean enabled = true;
	
	
	/**
	 * The configured times are parsed first, and then the opening-day rules may disable the row or
	 * push startTime later, but never earlier.
	 */
	public void parseTime() {
		startTime = TimeTools.parseTime(openTimeStr);
		endTime = TimeTools.parseTime(endTimeStr);
		// The cap is only checked when openDayMax is above openDay, so a cap of 0 turns the check
		// off. Example: openDay 1, openDayMax 7, and a day distance of 7 gives 8, which is above
		// 7, so the row is disabled.
		if(openDayMax > openDay) {
			int distanceDays = TimeUtil.getDistanceDays(startTime, Game.status.openTime) + 1;
			if(distanceDays > openDayMax) {
				enabled = false;
			}
		}
		// Example: openDay 3 gives midnight of the opening day plus 2 × 86 400 000 ms. startTime
		// becomes the later of that value and the configured start. The long cast keeps the
		// product from overflowing int once openDay − 1 reaches 25.
		if(openDay > 1) {
			long openDayTime = TimeUtil.getZeroTimeStamp(Game.status.openTime) + (long)(openDay - 1) * 24 * 3600 * 1000;
			startTime = Math.max(openDayTime, startTime);
		}
	}
	
	@Override
	public void decode() {
		// A blank cost leaves consume null, so callers must allow for a row with no cost.
		if(StringUtils.isNotBlank(consumeStr)) {
			consume = new MixRes();
			consume.parse(consumeStr);
		}
		if(StringUtils.isNotBlank(dropCfg)) {
			dropNum.parse(dropCfg);
		}
	}


}
