/*
 * Activity base row built in stages. parse reads the raw columns, decode turns the gift reward
 * text into a MixRes, and parseTime works out the active window from the time strings and the
 * server open date. Fields from startTime on are set only by decode and parseTime, so they keep
 * their defaults until those run.
 */
package com.rennorex.tcg.game.config.activity.cycle.nationalbattle.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "国庆大作战基础")
public class NationalBattleBaseRow extends ERow {

	@ApiField(note = "开服天数")
	private int openDay;
	@ApiField(note = "开启时间")
	private String openTimeStr;
	@ApiField(note = "结束时间")
	private String endTimeStr;
	@ApiField(note = "持续天数")
	public int continueDay;
	@ApiField(note = "奖励分组")
	public int pointGroupId;
	@ApiField(note = "任务分组")
	public int taskGroupId;
	@ApiField(note = "进阶赠礼")
	private String giftRewardStr;
	@ApiField(note = "进阶赠礼积分")
	public int giftPoint;
	@ApiField(note = "邮件ID")
	public int mailId;
	@ApiField(note = "道具ID")
	public int itemId;
	
	public long startTime;
	public long endTime;
	public boolean enabled;
	public long realStartTime;
	public long continueDayTime;
	public MixRes giftReward;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("活动ID", 0);
		openDay = xr.getInteger("开服天数", 0);
		openTimeStr = xr.getString("开启时间");
		endTimeStr = xr.getString("结束时间");
		continueDay = xr.getInteger("持续天数");
		pointGroupId = xr.getInteger("奖励分组", 0);
		taskGroupId = xr.getInteger("任务分组", 0);
		giftRewardStr = xr.getString("进阶赠礼");
		giftPoint = xr.getInteger("进阶赠礼积分", 0);
		mailId = xr.getInteger("邮件ID", 0);
		itemId = xr.getInteger("道具ID", 0);
	}
	
	@Override
	public void decode() {
		// Blank gift text leaves giftReward null.
		if (StringUtils.isNotBlank(giftRewardStr)) {
			giftReward = new MixRes();
			giftReward.parse(giftRewardStr);
		}
	}

	public void parseTime() {
		startTime = TimeTools.parseTime(openTimeStr);
		endTime = TimeTools.parseTime(endTimeStr);
		// Midnight of the server open time, as given by TimeUtil.getZeroTimeStamp, counts as day
		// one.
		long openDayTime = TimeUtil.getZeroTimeStamp(Game.status.openTime);
		if (openDay > 1) {
			// For example, openDay 3 moves openDayTime 2 × 86400000 = 172800000 ms past that
			// midnight. The row then starts at the later of this and startTime, and is enabled
			// only if that day is on or before endTime.
			openDayTime = openDayTime + (openDay - 1) * 86400000L;
			realStartTime = Math.max(openDayTime, startTime);
			enabled = openDayTime <= endTime;
		} else {
			realStartTime = startTime;
			enabled = true;
		}
		// Adds continueDay days to startTime, or to openDayTime when that is later. If openDayTime
		// is past endTime, neither branch runs and continueDayTime keeps its previous value.
		if (openDayTime <= startTime) {
			continueDayTime = startTime + continueDay * 86400000L;
		} else if (openDayTime <= endTime) {
			continueDayTime = openDayTime + continueDay * 86400000L;
		}
	}

}
