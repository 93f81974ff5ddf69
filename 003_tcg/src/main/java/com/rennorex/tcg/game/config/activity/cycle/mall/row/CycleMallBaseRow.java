/*
 * Holds one base row: a mall window given as day counts from the server's open time plus a time
 * string, tied to a mall group and a function ID. parse copies the cells, and parseTime must run
 * afterwards, once Game.status.openTime is set, to fill startTime and endTime.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note="循环商城基础")
public class CycleMallBaseRow extends ERow {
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
    @ApiField(note = "商店分组")
    public int mallGroup;
    @ApiField(note = "功能ID")
    public int funcId;
    @ApiField(note = "是否每日刷新")
    public boolean daySpan;


    /**
     * These stay 0 until parseTime runs.
     */
    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        // The ID cell fills both id and activityId, so the two always match; a blank ID gives 0.
        this.id = xr.getInteger("ID", 0);
        this.activityId = xr.getInteger("ID", 0);
        this.openDay = xr.getInteger("开启天数", 0);
        this.openTimeStr = xr.getString("开启时间");
        this.endDay = xr.getInteger("结束天数", 0);
        this.endTimeStr= xr.getString("结束时间");
        this.mallGroup = xr.getInteger("商店分组", 0);
        this.funcId = xr.getInteger("功能ID", 0);
        // A blank cell leaves daySpan false.
        this.daySpan = xr.getBoolean("是否每日刷新", false);
    }

    @Override
    public void decode() {

    }

    public void parseTime() {
        // Day counts start at 1, so openDay - 1 is the offset. openDay 1 means the open day itself
        // and openDay 3 means two days later, each at the time in openTimeStr.
        startTime = TimeTools.getRealTimestamp(Game.status.openTime,openDay-1,openTimeStr);
        endTime = TimeTools.getRealTimestamp(Game.status.openTime,endDay-1,endTimeStr);
    }
}
