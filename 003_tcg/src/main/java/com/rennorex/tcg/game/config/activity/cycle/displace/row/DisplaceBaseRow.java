/*
 * Holds one activity row. parse copies the raw cells, and parseTime, called separately, turns the
 * day counts and time strings into absolute start and end stamps counted from the server open time
 * in Game.status.
 */
package com.rennorex.tcg.game.config.activity.cycle.displace.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "重置基础")
public class DisplaceBaseRow extends ERow {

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

    @ApiField(note = "重置分组")
    public int changeId;

    @ApiField(note = "功能ID")
    public int funcId;

    @ApiField(note = "活动类型")
    public byte type;

    /**
     * These are zero until parseTime runs; DisplaceBaseSheet.getRowByTime compares against both.
     */
    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        // The activity ID column fills both the row key and activityId.
        this.id = xr.getInteger("活动ID", 0);
        this.activityId = xr.getInteger("活动ID", 0);
        this.openDay = xr.getInteger("开启天数", 0);
        this.openTimeStr = xr.getString("开启时间");
        this.endDay = xr.getInteger("结束天数", 0);
        this.endTimeStr = xr.getString("结束时间");
        this.changeId = xr.getInteger("重置分组");
        this.funcId = xr.getInteger("功能ID");
        this.type = xr.getByte("活动类型");
    }

    public void parseTime() {
        // Days count from one, so the offset passed is one less: openDay 1 gives offset 0 and
        // openDay 3 gives offset 2. endDay is shifted the same way.
        int openDay = this.openDay - 1;
        this.startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay, this.openTimeStr);
        int endDay = this.endDay - 1;
        this.endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay, this.endTimeStr);
    }

}
