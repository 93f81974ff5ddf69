/*
 * One base row of the event. parse keeps start and end as strings, and parseTime converts them
 * into startTime and endTime, clamped by the server open day.
 */
package com.rennorex.tcg.game.config.activity.cycle.turkey.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

/**
 * @Description 感恩节基础配置
 */
public class TurkeyBaseRow extends ERow {

    @ApiField(note = "开服天数")
    public int openDay;

    @ApiField(note = "开始时间")
    private String startTimeStr;

    @ApiField(note = "结束时间")
    private String endTimeStr;

    @ApiField(note = "活动分组")
    public int groupId;

    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        // The id is read with no default, unlike the other columns, which fall back to 0.
        this.id = xr.getInteger("活动ID");
        this.openDay = xr.getInteger("开服天数", 0);
        this.startTimeStr = xr.getString("开始时间");
        this.endTimeStr = xr.getString("结束时间");
        this.groupId = xr.getInteger("活动分组", 0);
    }

    /**
     * Call after parse, once the server open time is set. With openDay 5, start becomes at least
     * the open time's day-start stamp plus 4 × 86400000 ms. An openDay of 1 or less keeps the
     * parsed start.
     */
    public void parseTime() {
        startTime = TimeTools.parseTime(startTimeStr);
        endTime = TimeTools.parseTime(endTimeStr);
        if (openDay > 1) {
            long openDayTime =
                    TimeUtil.getZeroTimeStamp(Game.status.openTime) + (openDay - 1) * 86400000L;
            startTime = Math.max(openDayTime, startTime);
        }
    }

}
