/*
 * Holds one row of the grinding base sheet: a calendar window and a grinding group. parseTime
 * needs Game.status.openTime to be set. It leaves startTime as the later of the parsed start and
 * the open-day time, computed the same way as in the exchange base row.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

public class CycleMallGrindingBaseRow extends ERow {
    @ApiField(note = "ID")
    public int activityId;
    @ApiField(note = "开服天数")
    private int openDay;
    @ApiField(note = "开启时间")
    private String startTimeStr;
    @ApiField(note = "结束时间")
    private String endTimeStr;
    @ApiField(note = "兑换分组")
    public int grindingGroup;
    @ApiField(note = "活动期间达标开启")
    public boolean betweenOpen;
    @ApiField(note = "功能ID")
    public int funcId;

    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        this.activityId = xr.getInteger("ID", 0);
        this.openDay = xr.getInteger("开服天数", 1);
        this.startTimeStr = xr.getString("开启时间");
        this.endTimeStr = xr.getString("结束时间");
        // The group is read from the 研磨分组 column.
        this.grindingGroup = xr.getInteger("研磨分组", 0);
        this.betweenOpen = xr.getByte("活动期间达标开启", (byte)1) == 1; // 默认走活动中间开启
        this.funcId = xr.getInteger("功能ID", 0);

    }

    public void parseTime() {
        startTime = TimeTools.parseTime(startTimeStr);
        endTime = TimeTools.parseTime(endTimeStr);
        long openDayTime;
        if(!betweenOpen){ // 固定日期开服
            // Example: the server opens 2 days before startTime, getDistanceDays returns 2, and
            // openDay is 5. Then 3 < 5 gives endTime, so startTime becomes endTime.
            openDayTime = Game.status.openTime < startTime && TimeUtil.getDistanceDays(Game.status.openTime, startTime)+1 >= openDay?startTime:endTime;
        }else{ // 活动期间开启
            // Example: openDay 4 gives the open time's zero-time stamp plus 259200000 ms.
            openDayTime = TimeUtil.getZeroTimeStamp(Game.status.openTime) + (openDay-1)*86400000L;
        }

        // If the open-day value falls after the parsed start, the window begins there instead;
        // endTime is unchanged.
        startTime = Math.max(openDayTime, startTime);

    }
}
