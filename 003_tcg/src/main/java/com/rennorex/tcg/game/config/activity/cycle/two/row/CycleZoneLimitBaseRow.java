/*
 * Holds one CycleZoneLimit activity row. parse copies the cells, including mallGroup, and
 * parseTime then turns the day numbers and time strings into absolute startTime and endTime values
 * counted from Game.status.openTime.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "全服限购活动")
public class CycleZoneLimitBaseRow extends ERow {
    @ApiField(note = "活动ID")
    public int activityId;

    @ApiField(note = "开启天数")
    private int openDay;

    @ApiField(note = "开启时间")
    private String openTimeStr;

    @ApiField(note = "结束天数")
    private int endDay;

    @ApiField(note = "结束时间")
    private String endTimeStr;

    @ApiField(note = "商品分组")
    public int mallGroup;

    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        // The 活动ID cell feeds both the inherited id and activityId, so the row is keyed by its
        // activity.
        this.id = xr.getInteger("活动ID", 0);
        this.activityId = xr.getInteger("活动ID", 0);
        this.openDay = xr.getInteger("开启天数", 0);
        this.openTimeStr = xr.getString("开启时间");
        this.endDay = xr.getInteger("结束天数", 0);
        this.endTimeStr = xr.getString("结束时间");
        // Unlike the other cells, 商品分组 is read with no default value.
        this.mallGroup = xr.getInteger("商品分组");
    }

    @Override
    public void decode() {

    }

    /**
     * Day numbers are one-based: endDay 2 maps to offset 1 from the open time. Until this runs,
     * both timestamps stay 0.
     */
    public void parseTime() {
        startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
        endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
    }

}
