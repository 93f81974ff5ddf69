/*
 * Holds one row of the natural-date mall base: a calendar window from startTimeStr to endTimeStr,
 * plus an open-day rule that decides when, within that window, this server first shows the mall.
 * parse reads the cells. parseTime, run once Game.status.openTime is known, sets startTime,
 * endTime and openDayTime.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

@ApiClass(note="自然日期商城基础")
public class CycleMallDateBaseRow extends ERow {
    @ApiField(note = "活动ID")
    public int activityId;
    @ApiField(note = "开服时间")
    public int openDay;
    @ApiField(note = "开始时间")
    private String startTimeStr;
    @ApiField(note = "结束时间")
    private String endTimeStr;
    @ApiField(note = "商店分组")
    public int mallGroup;
    @ApiField(note = "功能ID")
    public int funcId;
    @ApiField(note = "是否每日刷新")
    public boolean daySpan;
    @ApiField(note = "活动期间达标开启")
    public boolean betweenOpen;

    public long startTime;
    public long endTime;

    public long openDayTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID");
        this.activityId = xr.getInteger("ID");
        // openDay defaults to 1. daySpan and betweenOpen default to byte 1, which means true; any
        // other byte value means false.
        this.openDay = xr.getInteger("开服天数", 1);
        this.startTimeStr = xr.getString("开启时间");
        this.endTimeStr = xr.getString("结束时间");
        this.mallGroup = xr.getInteger("商店分组", 0);
        this.funcId = xr.getInteger("功能ID", 0);
        this.daySpan = xr.getByte("是否每日刷新", (byte)1) == 1;
        this.betweenOpen = xr.getByte("活动期间达标开启", (byte)1) == 1; // 默认走活动中间开启
    }

    public void parseTime() {
        startTime = TimeTools.parseTime(startTimeStr);
        endTime = TimeTools.parseTime(endTimeStr);
        if(!betweenOpen){ // 固定日期开服
            // If the server opened before startTime and the day distance plus one reaches openDay,
            // the mall opens at startTime; otherwise openDayTime is endTime. Example: openDay 8
            // and getDistanceDays returning 10 gives 11 >= 8, so openDayTime is startTime.
            openDayTime = Game.status.openTime < startTime && TimeUtil.getDistanceDays(Game.status.openTime, startTime)+1 >= openDay?startTime:endTime;
        }else{ // 活动期间开启
            // This is the zero-time stamp of the open time plus (openDay - 1) days of 86400000 ms;
            // openDay 3 adds 172800000 ms.
            openDayTime = TimeUtil.getZeroTimeStamp(Game.status.openTime) + (openDay-1)*86400000L;
        }
        // The result is never earlier than startTime, so a computed value before the window moves
        // up to startTime.
        openDayTime = Math.max(this.openDayTime, this.startTime);
    }
}
