/*
 * Holds one row of Christmas tree activity settings. parse reads it from a sheet row, and
 * parseTime then turns its time strings into timestamps.
 */
package com.rennorex.tcg.game.config.activity.cycle.cristmastree.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

public class CristmasTreeBaseRow extends ERow {
    @ApiField(note = "开服天数")
    public int openDay;

    @ApiField(note = "开启时间")
    private String startTimeStr;

    @ApiField(note = "结束时间")
    private String endTimeStr;

    @ApiField(note = "消耗道具ID")
    public int costId;

    @ApiField(note = "上限等级")
    public int maxLevel;

    @ApiField(note = "生成数量")
    public int num;

    @ApiField(note = "成熟时间")
    public int time;

    @ApiField(note = "邮件ID")
    public int mailId;

    public long startTime;
    public long endTime;
    public long actionEndTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("活动ID");
        this.openDay = xr.getInteger("开服天数", 0);
        this.startTimeStr = xr.getString("开启时间");
        this.endTimeStr = xr.getString("结束时间");
        this.costId = xr.getInteger("消耗道具ID");
        this.maxLevel = xr.getInteger("上限等级", 1);
        this.num = xr.getInteger("生成数量", 1);
        this.time = xr.getInteger("成熟时间", 1);
        this.mailId = xr.getInteger("邮件ID");
    }

    /**
     * Must run after parse, which fills the time strings; until it runs, startTime, endTime and
     * actionEndTime stay 0.
     */
    public void parseTime() {
        this.startTime = TimeTools.parseTime(this.startTimeStr);
        this.endTime = TimeTools.parseTime(this.endTimeStr);
        // actions close ten minutes before the activity ends
        this.actionEndTime = this.endTime - 600000L;

        // An open day above 1 can push the start later: with openDay 3 the candidate is the server
        // open time's zero timestamp plus 2 × 86400000 ms, and it is kept only if it is later than
        // the sheet start.
        if (this.openDay > 1) {
            long openDayTime = TimeUtil.getZeroTimeStamp(Game.status.openTime) + (this.openDay - 1) * 86400000L;
            this.startTime = Math.max(openDayTime, this.startTime);
        }
    }
}
