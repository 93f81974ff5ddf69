/*
 * Row of the legions attack base sheet. parse copies each column into a field, using the stated
 * default for each integer column. parseTime is a separate step that turns the start and end
 * strings into timestamps and derives openDayTime from Game.status.openTime. Until parseTime runs,
 * startTime, endTime and openDayTime stay 0.
 */
package com.rennorex.tcg.game.config.activity.cycle.legionsattack.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

@ApiClass(note = "军团入侵基础")
public class LegionsAttackBaseRow extends ERow {
	@ApiField(note="ID")
	public int activityId;
	@ApiField(note="开服天数")
	private int openDay;
	@ApiField(note="开始时间")
	private String startTimeStr;
	@ApiField(note="结束时间")
	private String endTimeStr;
	@ApiField(note="关卡分组")
	public int levelGroup;
	@ApiField(note="兑换分组")
	public int exchangeGroup;
	@ApiField(note="捐献分组")
	public int donateGroup;
	@ApiField(note="购买buff单次消耗元宝")
	public int cost;
	@ApiField(note="buff增加属性")
	public String buffEffectStr;
	@ApiField(note="buff持续时间")
	public int buffContinueHours;
	@ApiField(note="捐献道具")
	public int donateItemId;
	@ApiField(note="buff层数")
	public int buffNum;
	@ApiField(note="免费挑战次数")
	public int freeCount;
	@ApiField(note="购买挑战次数")
	public int buyCount;
	@ApiField(note="购买挑战次数单次消耗元宝")
	public int buyCost;
	public long startTime;
	public long endTime;
	public long openDayTime;
	@Override
	public void parse(XSSFRowWrap xr) {
		// id and activityId both come from the ID column, with 0 as the default.
		this.id = xr.getInteger("ID", 0);
		this.activityId = xr.getInteger("ID", 0);
		// The default of 1 gives an offset of zero days in parseTime, so openDayTime starts from
		// the server-open day itself.
		this.openDay = xr.getInteger("开服天数", 1);
		this.startTimeStr = xr.getString("开始时间");
		this.endTimeStr = xr.getString("结束时间");
		this.levelGroup=xr.getInteger("关卡分组", 0);
		this.exchangeGroup=xr.getInteger("兑换分组", 0);
		this.donateGroup=xr.getInteger("捐献分组", 0);
		this.cost = xr.getInteger("购买buff单次消耗元宝", 0);
		this.buffEffectStr = xr.getString("buff增加属性");
		this.buffContinueHours =xr.getInteger("buff持续时间", 0);
		this.donateItemId = xr.getInteger("捐献道具", 0);
		this.buffNum = xr.getInteger("buff层数", 0);
		this.freeCount = xr.getInteger("免费挑战次数", 0);
		this.buyCount = xr.getInteger("购买挑战次数", 0);
		this.buyCost = xr.getInteger("购买挑战次数单次消耗元宝", 0);
	}


	public void parseTime() {
		startTime = TimeTools.parseTime(startTimeStr);
		endTime = TimeTools.parseTime(endTimeStr);
		// midnight of the configured server-open day, but never before the activity start
		openDayTime = TimeUtil.getZeroTimeStamp(Game.status.openTime) + (openDay - 1) * 24*60*60*1000L;
		// Example: if the start is 10:00 on the open day itself, that day's midnight is earlier,
		// so openDayTime becomes 10:00.
		openDayTime=Math.max(openDayTime, startTime);
	}
}
