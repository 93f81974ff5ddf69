/*
 * Holds one activity window row. parse copies the ID, day and time-string columns, and parseTime
 * turns them into absolute start and end timestamps counted from the server open time. decode does
 * nothing, so the timestamps stay 0 until parseTime is called.
 */
package com.rennorex.tcg.game.config.activity.cycle.runecard.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

/**
 * 符文周卡活动基础
 *
 */
@ApiClass(note = "符文周卡活动基础")
public class RuneCardBaseRow extends ERow {
    @ApiField(note = "活动ID")
    public int activityId;   // ID

    @ApiField(note = "开启天数")
    public int openDay;   // 开启天数

    @ApiField(note = "开启时间")
    private String openTimeStr;   // 开启时间

    @ApiField(note = "结束天数")
    public int endDay;   // 结束天数

    @ApiField(note = "结束时间")
    private String endTimeStr;   // 结束时间

    @ApiField(note = "分组")
    public int group;   // 分组

    /**
     * Set only by parseTime; RuneCardBaseSheet.getRowByTime compares the current time against this
     * field and endTime.
     */
    public long startTime;   // 开始时间
    public long endTime;   // 结束时间

    @Override
    public void parse(XSSFRowWrap xr) {
        super.id = xr.getInteger("ID", 0);
        this.activityId = xr.getInteger("ID", 0);
        this.openDay = xr.getInteger("开启天数", 0);
        this.openTimeStr = xr.getString("开启时间");
        this.endDay = xr.getInteger("结束天数", 0);
        this.endTimeStr = xr.getString("结束时间");
        this.group = xr.getInteger("分组", 0);
    }

    @Override
    public void decode() {
    }

    /**
     * Day offsets count from the open day itself, so openDay 1 passes offset 0 and openDay 3
     * passes offset 2. Each offset is combined with that row's own time string.
     */
    public void parseTime() {
        startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
        endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
    }
}
