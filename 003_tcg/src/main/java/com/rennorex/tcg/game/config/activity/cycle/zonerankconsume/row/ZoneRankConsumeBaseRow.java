/*
 * Holds one configured time window of the ranking activity. parse reads the spreadsheet cells into
 * fields, and parseTime later turns each day-and-time pair into an absolute startTime or endTime.
 * parseTime reads Game.status.openTime, so it has to run after that value is known. Until it runs,
 * both timestamps stay 0.
 */
package com.rennorex.tcg.game.config.activity.cycle.zonerankconsume.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

/***
 * @note 本服消耗排行基础
 */
@ApiClass(note = "本服消耗排行基础")
public class ZoneRankConsumeBaseRow extends ERow {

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
    @ApiField(note = "排行榜邮件ID")
    public int mailId;
    @ApiField(note = "排行榜参与条件")
    public int condition;
    @ApiField(note = "排行榜展示数量")
    public int showCount;
    @ApiField(note = "排行榜事件类型")
    public int eventType;
    @ApiField(note = "排行榜事件参数")
    public int eventParam;
    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and activityId come from the same column, so the row's id always equals its activity
        // ID.
        id = xr.getInteger("活动ID", 0);
        activityId = xr.getInteger("活动ID", 0);
        openDay = xr.getInteger("开启天数", 0);
        openTimeStr = xr.getString("开启时间");
        endDay = xr.getInteger("结束天数", 0);
        endTimeStr = xr.getString("结束时间");
        condition = xr.getInteger("排行参与条件", 0);
        // The fallbacks passed here are -1 for mailId, 100 for showCount, and 0 for the other
        // integers.
        mailId = xr.getInteger("排行榜邮件ID", -1);
        showCount = xr.getInteger("排行榜展示数量", 100);
        eventType = xr.getInteger("排行榜事件类型", 0);
        eventParam = xr.getInteger("排行榜事件参数", 0);
    }

    public void parseTime() {
        // Days are one-based: openDay 1 passes offset 0 to getRealTimestamp, and openDay 3 passes
        // 2.
        startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
        endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
    }
}
