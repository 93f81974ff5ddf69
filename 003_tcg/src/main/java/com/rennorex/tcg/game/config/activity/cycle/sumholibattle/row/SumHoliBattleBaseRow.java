/*
 * Describes one summer event: a calendar window from two time strings, an open-server day that can
 * delay the start, a run length in days, group IDs that select point and task rows, and a gift
 * reward. parse stores the cells, and decode builds the gift MixRes, leaving it null when the cell
 * is blank. parseTime reads Game.status.openTime and derives the remaining time fields and the
 * enabled flag.
 */
package com.rennorex.tcg.game.config.activity.cycle.sumholibattle.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 活动-暑期大作战.
 */
@ApiClass(note = "暑期大作战基础")
public class SumHoliBattleBaseRow extends ERow {

	/** 开服天数. */
	@ApiField(note = "开服天数")
	private int openDay;

	/** 开启时间. */
	@ApiField(note = "开启时间")
	private String openTimeStr;

	/** 结束时间. */
	@ApiField(note = "结束时间")
	private String endTimeStr;

	/** 持续天数. */
	@ApiField(note = "持续天数")
	public int continueDay;

	/** 奖励分组. */
	@ApiField(note = "奖励分组")
	public int pointGroupId;

	/** 任务分组. */
	@ApiField(note = "任务分组")
	public int taskGroupId;

	/** 进阶赠礼. */
	@ApiField(note = "进阶赠礼")
	private String giftRewardStr;

	/** 进阶赠礼积分. */
	@ApiField(note = "进阶赠礼积分")
	public int giftPoint;

	/** 邮件ID. */
	@ApiField(note = "邮件ID")
	public int mailId;

	/** 道具ID. */
	@ApiField(note = "道具ID")
	public int itemId;

	/** 开始时间. */
	public long startTime;

	/** 结束时间. */
	public long endTime;

	/** 活动是否开启. */
	public boolean enabled;

	/** 真实开始时间. */
	public long realStartTime;

	/** 持续天数结束时间戳. */
	public long continueDayTime;

	/** 进阶赠礼. */
	public MixRes giftReward;

	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("活动ID", 0);
		this.openDay = xr.getInteger("开服天数", 0);
		this.openTimeStr = xr.getString("开启时间");
		this.endTimeStr = xr.getString("结束时间");
		// Unlike the other numeric columns, the run length is read without a default.
		this.continueDay = xr.getInteger("持续天数");
		this.pointGroupId = xr.getInteger("奖励分组", 0);
		this.taskGroupId = xr.getInteger("任务分组", 0);
		this.giftRewardStr = xr.getString("进阶赠礼");
		this.giftPoint = xr.getInteger("进阶赠礼积分", 0);
		this.mailId = xr.getInteger("邮件ID", 0);
		this.itemId = xr.getInteger("道具ID", 0);
	}

	@Override
	public void decode() {
		if (StringUtils.isNotBlank(giftRewardStr)) {
			giftReward = new MixRes();
			giftReward.parse(giftRewardStr);
		}
	}

	public void parseTime() {
		this.startTime = TimeTools.parseTime(openTimeStr);
		this.endTime = TimeTools.parseTime(endTimeStr);

		// 开服当天零点, 按开服天数顺延
		long openDayTime = TimeUtil.getZeroTimeStamp(Game.status.openTime);
		// When openDay is above 1, the start moves to that server day; for example, openDay 3 adds
		// 2 days to the open-day midnight. realStartTime is then the later of that day and the
		// window start. The event is disabled if that day falls after endTime.
		if (openDay > 1) {
			openDayTime += (openDay - 1) * 86400000L;
			realStartTime = Math.max(openDayTime, startTime);
			enabled = openDayTime <= endTime;
		} else {
			// For openDay 0 or 1, openDayTime stays at the open-day midnight, and the window's own
			// start is used with no check.
			realStartTime = startTime;
			enabled = true;
		}

		// continueDayTime counts continueDay days from the later of the window start and the
		// server day. If the server day falls after endTime, neither branch runs, and the field
		// keeps its previous value, which is zero on a fresh row.
		if (openDayTime <= startTime) {
			continueDayTime = startTime + continueDay * 86400000L;
		} else if (openDayTime <= endTime) {
			continueDayTime = openDayTime + continueDay * 86400000L;
		}
	}

}
