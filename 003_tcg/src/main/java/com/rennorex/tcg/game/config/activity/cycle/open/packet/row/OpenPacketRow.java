/*
 * Maps one row of the base sheet: parse reads day numbers, time strings, packet ids and groups;
 * decode splits the linked box text into boxSet; parseTime turns each day and time pair into
 * startTime, endTime and packetEndTime, counted from Game.status.openTime. The sheet's time lookup
 * reads only these computed fields, so parseTime must run before it, and again whenever
 * Game.status.openTime changes, since the values are derived from it.
 */
package com.rennorex.tcg.game.config.activity.cycle.open.packet.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.game.util.base.StrTools;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "开服红包基础")
public class OpenPacketRow extends ERow {

	public @ApiField(note = "活动id") int activityId;

	private @ApiField(note = "开启天数") int openDay;
	private @ApiField(note = "开启时间") String openTimeStr;
	private @ApiField(note = "结束天数") int endDay;
	private @ApiField(note = "结束时间") String endTimeStr;
	private @ApiField(note = "红包结束天数") int pocketEndDay;
	private @ApiField(note = "红包结束时间") String packetEndTimeStr;

	public @ApiField(note = "付费红包ID") int payPacketTid;
	public @ApiField(note = "付费红包所需充值额度") long payNum;

	public @ApiField(note = "活跃红包ID") int activePacketTid;

	private @ApiField(note = "活跃红包关联宝箱") String relateBoxStr;

	public @ApiField(note = "排行榜分组") int rankGroup;
	public @ApiField(note = "宝箱奖励分组") int boxGroup;

	/**
	 * These three stay 0 until parseTime runs; parse and decode never set them.
	 */
	public long startTime;
	public long endTime;
	public long packetEndTime;

	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("活动ID", 0);

		this.activityId = xr.getInteger("活动ID", 0);
		this.openDay = xr.getInteger("开启天数", 0);
		this.openTimeStr = xr.getString("开启时间");
		this.endDay = xr.getInteger("结束天数", 0);
		this.endTimeStr = xr.getString("结束时间");
		this.pocketEndDay = xr.getInteger("红包结束天数", 0);
		this.packetEndTimeStr = xr.getString("红包结束时间");

		this.payPacketTid = xr.getInteger("付费红包ID", 0);
		this.payNum = xr.getLong("付费红包所需充值额度", 0L);
		this.activePacketTid = xr.getInteger("活跃红包ID", 0);
		this.relateBoxStr = xr.getString("活跃红包关联宝箱");
		this.rankGroup = xr.getInteger("排行榜分组", 0);
		this.boxGroup = xr.getInteger("宝箱奖励分组", 0);
	}

	/**
	 * Filled only by decode; it stays empty when the linked box cell is blank, and repeated ids
	 * collapse into one entry.
	 */
	public Set<Integer> boxSet = new HashSet<>();

	@Override
	public void decode() {
		if (StringUtils.isNotBlank(this.relateBoxStr)) {
			// Splits on '#' and hands the pieces to StrTools for conversion; a blank cell is
			// skipped by the check above.
			boxSet.addAll(StrTools.strArr2intList(this.relateBoxStr.split("#")));
		}
	}

	public void parseTime() {
		// Each day is passed minus one, so a sheet value of 1 becomes offset 0 from the open time
		// and an unset day cell (0) becomes -1.
		this.startTime = TimeTools.getRealTimestamp(Game.status.openTime, this.openDay - 1, this.openTimeStr);
		this.endTime = TimeTools.getRealTimestamp(Game.status.openTime, this.endDay - 1, this.endTimeStr);
		this.packetEndTime = TimeTools.getRealTimestamp(Game.status.openTime, this.pocketEndDay - 1, this.packetEndTimeStr);
	}

}
