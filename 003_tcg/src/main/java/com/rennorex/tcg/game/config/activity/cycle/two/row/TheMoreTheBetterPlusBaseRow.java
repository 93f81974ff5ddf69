/*
 * Holds the base row of the enhanced more-the-better activity. parse reads the day numbers, time
 * strings, reward group, history event type and function ID. parseTime turns the day numbers and
 * time strings into startTime and endTime from Game.status.openTime. The class declares no decode
 * of its own, so nothing is derived here between parse and parseTime.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "多多益善加强版基础")
public class TheMoreTheBetterPlusBaseRow extends ERow {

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
    public int rewardGroup;

    //历史事件类型
    @ApiField(note = "历史事件类型")
    public int eventType;

    //功能ID
    @ApiField(note = "功能ID")
    public int funcId;

    /**
     * Both timestamps are 0 until parseTime runs.
     */
    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Unlike the other activity rows, id, rewardGroup, eventType and funcId are read without a
        // fallback value.
        id = xr.getInteger("活动ID");
        openDay = xr.getInteger("开启天数", 0);
        openTimeStr = xr.getString("开启时间");
        endDay = xr.getInteger("结束天数", 0);
        endTimeStr = xr.getString("结束时间");
        rewardGroup = xr.getInteger("奖励分组");
        eventType = xr.getInteger("历史事件类型");
        funcId = xr.getInteger("功能ID");
    }

    public void parseTime() {
        // Uses the same one-based shift as the other rows: openDay 1 gives offset 0 and endDay 5
        // gives offset 4.
        startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
        endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
    }
}
