/*
 * Holds the base row of the totem week-card activity. parse reads the activity ID into id and
 * activityId, the open and end day numbers with their time strings, and the tier group. parseTime
 * later derives startTime and endTime from Game.status.openTime, with the day numbers shifted to
 * zero-based offsets. decode builds nothing.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "图腾周卡活动")
public class TotemWeekCardBaseRow extends ERow {

    //活动ID
    @ApiField(note = "活动ID")
    public int activityId;

    //开启天数
    @ApiField(note = "开启天数")
    private int openDay;

    //开启时间
    @ApiField(note = "开启时间")
    private String openTimeStr;

    //结束天数
    @ApiField(note = "结束天数")
    private int endDay;

    //结束时间
    @ApiField(note = "结束时间")
    private String endTimeStr;

    //档位分组
    @ApiField(note = "档位分组")
    public int group;

    /**
     * Both timestamps are 0 until parseTime runs.
     */
    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and activityId are both read from the activity ID column.
        id = xr.getInteger("活动ID", 0);

        activityId = xr.getInteger("活动ID", 0);
        openDay = xr.getInteger("开启天数", 0);
        openTimeStr = xr.getString("开启时间");
        endDay = xr.getInteger("结束天数", 0);
        endTimeStr = xr.getString("结束时间");
        group = xr.getInteger("档位分组", 0);
    }

    @Override
    public void decode() {
    }

    public void parseTime() {
        // openDay 1 gives offset 0 and openDay 7 gives offset 6; endDay is shifted the same way.
        startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
        endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
    }
}
