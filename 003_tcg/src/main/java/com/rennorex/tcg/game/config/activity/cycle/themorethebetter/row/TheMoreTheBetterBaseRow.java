/*
 * One base row of the event. parse reads the raw cells and keeps the time cells as strings. A
 * separate call to parseTime then turns them into startTime and endTime, which the base sheet uses
 * for its time lookup.
 */
package com.rennorex.tcg.game.config.activity.cycle.themorethebetter.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

/**
 * @Description: 多多益善基础配置
 */

@ApiClass(note = "多多益善基础")
public class TheMoreTheBetterBaseRow extends ERow {

    @ApiField(note = "活动ID")
    public int activityId;

    @ApiField(note = "开始时间")
    private String openTimeStr;

    @ApiField(note = "结束时间")
    private String endTimeStr;

    @ApiField(note = "任务分组")
    public int taskGroup;

    @ApiField(note = "开服天数")
    private int openDay;

    public long startTime;
    public long endTime;

    /**
     * id and activityId are both read from the same column, so they always hold the same value.
     */
    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("活动ID", 0);
        this.activityId = xr.getInteger("活动ID", 0);
        this.openTimeStr = xr.getString("开始时间");
        this.endTimeStr = xr.getString("结束时间");
        this.taskGroup = xr.getInteger("任务分组", 0);
        this.openDay = xr.getInteger("开服天数", 0);
    }

    /**
     * Must run after parse, since it reads the stored strings, and once the server open time is
     * known. When openDay exceeds 1, start is pushed to no earlier than openDay minus one days
     * after the day-start stamp of the open time. For example, openDay 3 adds 2 × 86400000 ms. An
     * openDay of 0 or 1 leaves the parsed start unchanged.
     */
    public void parseTime() {
        startTime = TimeTools.parseTime(openTimeStr);
        endTime = TimeTools.parseTime(endTimeStr);
        if (openDay > 1) {
            long openDayTime = TimeUtil.getZeroTimeStamp(Game.status.openTime) + (openDay - 1) * 86400000L;
            startTime = Math.max(openDayTime, startTime);
        }
    }

}
