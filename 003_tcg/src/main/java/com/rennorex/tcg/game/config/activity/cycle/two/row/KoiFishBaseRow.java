/*
 * Holds the base row of the koi activity. parse copies the columns into fields. parseTime later
 * combines the open and end day numbers and their time strings with Game.status.openTime to give
 * startTime and endTime. decode builds nothing, so the time strings stay raw text until parseTime
 * runs after parse.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "锦鲤活动")
public class KoiFishBaseRow extends ERow {

    //活动ID
    @ApiField(note = "活动ID")
    public int activityId;

    //开启天数
    @ApiField(note = "开启天数")
    public int openDay;

    //开启时间
    @ApiField(note = "开启时间")
    private String openTimeStr;

    //结束天数
    @ApiField(note = "结束天数")
    public int endDay;

    //结束时间
    @ApiField(note = "结束时间")
    private String endTimeStr;

    //奖励分组
    @ApiField(note = "奖励分组")
    public int group;

    //赠送彩票的人民币额度
    @ApiField(note = "赠送彩票的人民币额度")
    public double rmb;

    //赠送彩票的元宝额度
    @ApiField(note = "赠送彩票的元宝额度")
    public long m1;

    /**
     * Both timestamps are 0 until parseTime runs.
     */
    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and activityId share the activity ID column.
        id = xr.getInteger("活动ID", 0);

        activityId = xr.getInteger("活动ID", 0);
        openDay = xr.getInteger("开启天数", 0);
        openTimeStr = xr.getString("开启时间");
        endDay = xr.getInteger("结束天数", 0);
        endTimeStr = xr.getString("结束时间");
        group = xr.getInteger("奖励分组", 0);
        rmb = xr.getDouble("赠送彩票的人民币额度", 0D);
        m1 = xr.getLong("赠送彩票的元宝额度", 0L);
    }

    @Override
    public void decode() {
    }

    public void parseTime() {
        // The one-based day counts are shifted by one, so openDay 1 gives offset 0 and endDay 4
        // gives offset 3.
        startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
        endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
    }
}
