/*
 * Holds one row of a drop activity table: parse copies each column into fields, decode turns the
 * drop configuration text into a DropNumList, and parseTime converts the open, end and drop-end
 * days and times into timestamps counted from the server open time. parse must run first, since
 * the other two only read fields it fills.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.drop.DropNumList;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "挂机掉落活动")
public class HangDropRow extends ERow {

	@ApiField(note = "商店分组")
	public int mallGroup;
	@ApiField(note = "开启天数")
	private int openDay;
	@ApiField(note = "开启时间")
	private String openTimeStr;
	@ApiField(note = "结束天数")
	private int endDay;
	@ApiField(note = "结束时间")
	private String endTimeStr;
	@ApiField(note = "掉落结束天数")
	private int dropEndDay;
	@ApiField(note = "掉落结束时间")
	private String dropEndTimeStr;

	@ApiField(note = "掉落道具ID")
	public int dropItem;
	@ApiField(note = "掉落间隔")
	public int dropInterval;
	@ApiField(note = "掉落配置")
	private String dropCfg;
	@ApiField(note = "邮件ID")
	public int mailId;

	public long startTime;
	public long endTime;
	public long dropEndTime;

	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("活动ID", 0);
		this.mallGroup = xr.getInteger("商店分组", 0);
		this.openDay = xr.getInteger("开启天数", 0);
		this.openTimeStr = xr.getString("开启时间");
		this.endDay = xr.getInteger("结束天数", 0);
		this.endTimeStr = xr.getString("结束时间");
		this.dropEndDay = xr.getInteger("掉落结束天数", 0);
		this.dropEndTimeStr = xr.getString("掉落结束时间");
		this.dropItem = xr.getInteger("掉落道具ID", 0);
		// A missing interval falls back to 1 and a missing mail ID to -1, while the other numbers
		// default to 0.
		this.dropInterval = xr.getInteger("掉落间隔", 1);
		this.dropCfg = xr.getString("掉落配置");
		this.mailId = xr.getInteger("邮件ID", -1);
	}

	/**
	 * Built together with the row, so it is never null; it stays empty when the drop configuration
	 * is blank.
	 */
	public DropNumList dropNum = new DropNumList();

	@Override
	public void decode() {
		if (StringUtils.isNotBlank(this.dropCfg)) {
			dropNum.parse(this.dropCfg);
		}
	}

	/**
	 * Needs Game.status.openTime to be set; each day is passed minus one, so open day 1 becomes
	 * offset 0.
	 */
	public void parseTime() {
		this.startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
		this.endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
		this.dropEndTime = TimeTools.getRealTimestamp(Game.status.openTime, dropEndDay - 1, dropEndTimeStr);
	}
}
