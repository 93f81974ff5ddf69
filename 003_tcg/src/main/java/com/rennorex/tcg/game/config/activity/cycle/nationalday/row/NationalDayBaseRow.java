/*
 * Row of the national-day base table. parse reads the raw cells, decode turns the drop string into
 * dropNum, and parseTime converts the open and end strings into millisecond timestamps and derives
 * the mail and drop-end times. startTime, endTime, emailTime and dropEndTime hold 0 until
 * parseTime runs.
 */
package com.rennorex.tcg.game.config.activity.cycle.nationalday.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.drop.DropNumList;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

import org.apache.commons.lang3.StringUtils;

public class NationalDayBaseRow extends ERow {
    @ApiField(note = "分组")
    public int groupId;

    @ApiField(note = "开服天数")
    private int openDay;

    @ApiField(note = "开启时间")
    private String openTimeStr;

    @ApiField(note = "结束时间")
    private String endTimeStr;

    @ApiField(note = "邮件ID")
    public int mailId;

    @ApiField(note = "掉落结束天数")
    public int dropEndDay;

    @ApiField(note = "掉落道具ID")
    public int dropItem;

    @ApiField(note = "掉落间隔")
    public int dropInterval;

    @ApiField(note = "掉落配置")
    private String dropCfg;

    public long startTime;
    public long endTime;
    public boolean enable;
    public long emailTime;
    public long dropEndTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("活动ID", 0);
        groupId = xr.getInteger("分组", 0);
        openDay = xr.getInteger("开服天数", 0);
        openTimeStr = xr.getString("开启时间");
        endTimeStr = xr.getString("结束时间");
        dropItem = xr.getInteger("掉落道具ID", 0);
        dropEndDay = xr.getInteger("掉落结束天数", 0);
        // The defaults passed here are 1 for the drop interval and -1 for the mail ID, unlike the
        // 0 used for the other integers.
        dropInterval = xr.getInteger("掉落间隔", 1);
        dropCfg = xr.getString("掉落配置");
        mailId = xr.getInteger("邮件ID",-1);
    }

    public DropNumList dropNum = new DropNumList();

    public void parseTime() {
        startTime = TimeTools.parseTime(openTimeStr);
        endTime = TimeTools.parseTime(endTimeStr);
        // Mail time is two hours before the end, 7,200,000 ms earlier.
        emailTime = endTime - (2 * 60 * 60 * 1000L);
        // Drop end comes from the configured start, before the open-day clamp below, so a later
        // clamped start does not move it.
        dropEndTime = TimeTools.getRealTimestamp(startTime, dropEndDay, null);
        // For openDay above 1, the start is raised to at least getZeroTimeStamp of the server open
        // time plus openDay - 1 days. For example, openDay 3 adds 172,800,000 ms. An openDay of 0
        // or 1 leaves the start unchanged.
        if((openDay > 1)){
            long openDayTime = TimeUtil.getZeroTimeStamp(Game.status.openTime) + (openDay - 1) * 1000L * 60 * 60 * 24;
            startTime = Math.max(openDayTime,startTime);
        }
    }

    @Override
    public void decode() {
        // A blank or missing drop config leaves dropNum as its newly constructed DropNumList.
        if(StringUtils.isNotBlank(dropCfg)){
            dropNum.parse(dropCfg);
        }
    }
    
}
