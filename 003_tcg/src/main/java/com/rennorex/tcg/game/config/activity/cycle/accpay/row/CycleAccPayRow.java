/*
 * Holds one base row of the activity: an active day range with times of day, a payment threshold,
 * a reward group and a mail id. parse reads only the raw columns. startTime and endTime stay 0
 * until parseTime runs, and CycleAccPaySheet.getRowByTime compares against them.
 */
package com.rennorex.tcg.game.config.activity.cycle.accpay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "积天豪礼基础")
public class CycleAccPayRow extends ERow {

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
    @ApiField(note = "充值额度")
    public int rmb;
    @ApiField(note = "奖励分组")
    public int group;
    @ApiField(note = "邮件ID")
    public int mailId;

    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID", 0);
        // id and activityId both come from the ID column.
        activityId = xr.getInteger("ID", 0);
        openDay = xr.getInteger("开启天数", 0);
        openTimeStr = xr.getString("开启时间");
        endDay = xr.getInteger("结束天数", 0);
        endTimeStr = xr.getString("结束时间");
        rmb = xr.getInteger("充值额度", 0);
        // Read without a default, unlike the other integer columns.
        group = xr.getInteger("奖励分组");
        mailId=xr.getInteger("邮件ID",0);
    }

    @Override
    public void decode() {

    }

    public void parseTime() {
        // Day numbers are 1-based: openDay 1 passes offset 0, so the range starts on the day of
        // Game.status.openTime at openTimeStr.
        startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
        endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
    }
}
