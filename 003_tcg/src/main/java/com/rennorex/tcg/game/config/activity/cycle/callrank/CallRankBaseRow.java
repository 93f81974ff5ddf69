/*
 * Reads one call-rank base row from a spreadsheet row. In a second step, it turns the time strings
 * into millisecond timestamps and fits them to the server's open day. parse must run before
 * parseTime, because parseTime reads the strings and limits that parse fills.
 */
package com.rennorex.tcg.game.config.activity.cycle.callrank;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

@ApiClass(note = "召唤排行基础")
public class CallRankBaseRow extends ERow {
    @ApiField(note = "活动ID")
    public int activityId;
    @ApiField(note = "开始时间")
    private String openTimeStr;
    @ApiField(note = "结束时间")
    private String endTimeStr;
    @ApiField(note = "任务分组")
    public int taskGroup;
    @ApiField(note = "开服天数上限")
    private int openDayMax;
    @ApiField(note = "持续天数")
    public int continueDay;
    /**
     * parseTime is the only method that sets these three fields, so they stay 0, 0 and false until
     * it runs.
     */
    public long startTime;
    public long endTime;
    public boolean enabled;


    @Override
    public void parse(XSSFRowWrap xr) {
        // id and activityId come from the same column, so they are always equal after parse.
        id = xr.getInteger("活动ID", 0);
        activityId = xr.getInteger("活动ID", 0);
        openTimeStr = xr.getString("开始时间");
        endTimeStr = xr.getString("结束时间");
        taskGroup = xr.getInteger("任务分组", 0);
        openDayMax = xr.getInteger("开服天数上限", 0);
        continueDay = xr.getInteger("持续天数", 0);
    }

    public void parseTime() {
        startTime = TimeTools.parseTime(openTimeStr);
        endTime = TimeTools.parseTime(endTimeStr);

        long openDayTime = TimeUtil.getZeroTimeStamp(Game.status.openTime);
        // If openDayMax is above 1, the row is enabled only when it starts on or before the open
        // day and the day count plus one is within the limit. startTime then moves up to the open
        // day.
        if (openDayMax > 1) {
            if (startTime <= openDayTime) {
                int distanceDays = TimeUtil.getDistanceDays(startTime, openDayTime) + 1;
                if (distanceDays <= openDayMax) {
                    enabled = true;
                    startTime = Math.max(openDayTime, startTime);
                }
            }
        } else {
            // A limit of 0 or 1 enables the row whatever its dates are.
            enabled = true;
        }
        // If the window starts after the open day, the end becomes the start plus continueDay
        // days. If the open day falls inside the window, the end is counted from the open day. For
        // example, continueDay 3 adds 259,200,000 ms. The long literal keeps the product from
        // overflowing int.
        if (openDayTime < startTime) {
            endTime = startTime + continueDay * 86400000L;
        } else if (openDayTime <= endTime) {
            endTime = openDayTime + continueDay * 86400000L;
        }
    }
}
