/*
 * Holds one row of the exchange base sheet: a calendar window and an exchange group. parseTime
 * works out the same open-day time as the natural-date mall base row. Because no field keeps that
 * value, it is folded into startTime, which ends up as the later of the two; endTime stays as
 * parsed.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

public class CycleMallExchangeBaseRow extends ERow {
    @ApiField(note = "ID")
    public int activityId;
    @ApiField(note = "开服天数")
    private int openDay;
    @ApiField(note = "开始时间")
    private String startTimeStr;
    @ApiField(note = "结束时间")
    private String endTimeStr;
    @ApiField(note = "兑换分组")
    public int exchangeGroup;
    @ApiField(note = "活动期间达标开启")
    public boolean betweenOpen;
    @ApiField(note = "功能ID")
    public int funcId;

    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        // The ID cell fills both id and activityId.
        this.activityId = xr.getInteger("ID", 0);
        // openDay defaults to 1; betweenOpen is true unless the cell holds a byte other than 1.
        this.openDay = xr.getInteger("开服天数", 1);
        this.startTimeStr = xr.getString("开始时间");
        this.endTimeStr = xr.getString("结束时间");
        this.exchangeGroup = xr.getInteger("兑换分组", 0);
        this.betweenOpen = xr.getByte("活动期间达标开启", (byte)1) == 1; // 默认走活动中间开启
        this.funcId = xr.getInteger("功能ID", 0);
    }

    public void parseTime() {
        startTime = TimeTools.parseTime(startTimeStr);
        endTime = TimeTools.parseTime(endTimeStr);
        long openDayTime;
        if(!betweenOpen){ // 固定日期开服
            // When the condition fails, this is endTime, and the max below then moves startTime up
            // to endTime.
            openDayTime = Game.status.openTime < startTime && TimeUtil.getDistanceDays(Game.status.openTime, startTime)+1 >= openDay?startTime:endTime;
        }else{ // 活动期间开启
            // Example: openDay 1 gives the zero-time stamp of the open time itself.
            openDayTime = TimeUtil.getZeroTimeStamp(Game.status.openTime) + (openDay-1)*86400000L;
        }
        // This overwrites the parsed start. Repeated calls still give the same result, because
        // startTimeStr is parsed again first.
        startTime = Math.max(openDayTime, startTime);
    }
}
