/*
 * Holds one row of the rollback event's base sheet. parse copies the cells into fields, and decode
 * does nothing. parseTime must run after parse, once Game.status.openTime is set, to turn the day
 * offsets and time strings into startTime and endTime. The base sheet's time lookup compares
 * against those two values, which stay 0 until parseTime runs.
 */
package com.rennorex.tcg.game.config.activity.cycle.back.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "限时回退基础")
public class HeroLimitBackBaseRow extends ERow {

    @ApiField(note = "活动ID")
    public int activityId;

    @ApiField(note = "开启天数")
    public int openDay;

    @ApiField(note = "开启时间")
    private String openTimeStr;

    @ApiField(note = "结束天数")
    public int endDay;

    @ApiField(note = "结束时间")
    private String endTimeStr;

    @ApiField(note = "回退分组")
    public int backGroup;

    @ApiField(note = "商店分组")
    public int mallGroup;

    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        // The row id and activityId both come from the same activity ID column, and both default
        // to 0 when it is empty.
        id = xr.getInteger("活动ID",0);

        activityId = xr.getInteger("活动ID",0);
        openDay = xr.getInteger("开启天数",0);
        openTimeStr = xr.getString("开启时间");
        endDay = xr.getInteger("结束天数",0);
        endTimeStr = xr.getString("结束时间");
        backGroup = xr.getInteger("回退分组",0);
        mallGroup = xr.getInteger("商店分组",0);
    }

    @Override
    public void decode() {

    }

    public void parseTime(){
        // openDay - 1 is passed as the offset, so a configured day 1 gives an offset of 0 and day
        // 3 an offset of 2, counted from the server open time.
        startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
        endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
    }

}
