/*
 * Holds one activity row. parse copies the spreadsheet cells into fields. parseTime then turns the
 * start and end strings into epoch milliseconds and may push the start later based on the server
 * open day. The sheet's time lookup reads startTime and endTime, so parseTime must run before that
 * lookup.
 */
package com.rennorex.tcg.game.config.activity.cycle.rankconsume.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

@ApiClass(note = "天降福袋基础")
public class RankConsumeBaseRow extends ERow {

    @ApiField(note = "活动ID")
    public int activityId;

    @ApiField(note = "开始时间")
    private String openTimeStr;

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

    @ApiField(note = "世界等级")
    public int worldLevel;

    @ApiField(note = "开服天数")
    private int openDay;

    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and activityId both come from the activity ID column, so the sheet key equals the
        // activity ID, and a missing cell gives 0.
        id = xr.getInteger("活动ID", 0);
        activityId = xr.getInteger("活动ID", 0);
        openTimeStr = xr.getString("开始时间");
        endTimeStr = xr.getString("结束时间");
        condition = xr.getInteger("排行参与条件", 0);
        // A missing cell falls back to -1 for the mail ID and to 100 for the display count, while
        // the other integers default to 0.
        mailId = xr.getInteger("排行榜邮件ID", -1);
        showCount = xr.getInteger("排行榜展示数量", 100);
        eventType = xr.getInteger("排行榜事件类型", 0);
        eventParam = xr.getInteger("排行榜事件参数", 0);
        worldLevel = xr.getInteger("世界等级", 0);
        openDay = xr.getInteger("开服天数", 0);
    }

    public void parseTime() {
        // 时间
        startTime = TimeTools.parseTime(openTimeStr);
        endTime = TimeTools.parseTime(endTimeStr);
        // 开服天数限制最早开始时间
        if (openDay > 1) {
            // Example: openDay 3 gives midnight of the server open day plus 2 days, which is the
            // start of day three; a configured start before that is raised to it, and a later one
            // is kept.
            long openDayTime = TimeUtil.getZeroTimeStamp(Game.status.openTime) + (openDay - 1) * 86400000L;
            startTime = Math.max(openDayTime, startTime);
        }
    }

}
