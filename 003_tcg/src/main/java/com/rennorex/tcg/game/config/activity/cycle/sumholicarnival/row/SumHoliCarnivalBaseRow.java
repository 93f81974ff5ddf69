/*
 * Holds one carnival activity row. parse copies the raw cells, decode turns the drop string into
 * dropNum, and parseTime derives the timestamps and the enable flag from the time strings and the
 * server open time. parseTime reads openTimeStr, endTimeStr and dropEndDay, so it needs parse to
 * have run first. Until parseTime runs, startTime, endTime, emailTime and dropEndTime stay 0 and
 * enable stays false.
 */
package com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.drop.DropNumList;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

import org.apache.commons.lang3.StringUtils;

public class SumHoliCarnivalBaseRow extends ERow {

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
        dropInterval = xr.getInteger("掉落间隔", 1);
        dropCfg = xr.getString("掉落配置");
        mailId = xr.getInteger("邮件ID", -1);
    }

    public DropNumList dropNum = new DropNumList();

    public void parseTime() {
        startTime = TimeTools.parseTime(openTimeStr);
        endTime = TimeTools.parseTime(endTimeStr);
        // two hours before the end
        emailTime = endTime - 7200000L;
        dropEndTime = TimeTools.getRealTimestamp(startTime, dropEndDay, null);

        // enable is only ever set to true here, never reset. An activity that starts on or before
        // the server open time keeps whatever enable value it already had.
        if (Game.status.openTime < startTime) {
            // The day count is inclusive. If getDistanceDays returns 9, day is 10, and the row is
            // enabled when openDay is 10 or less.
            int day = TimeUtil.getDistanceDays(Game.status.openTime, startTime) + 1;
            if (day >= openDay) {
                enable = true;
            }
        }
    }

    @Override
    public void decode() {
        // A blank drop config leaves dropNum as the empty list created with the row.
        if (StringUtils.isNotBlank(dropCfg)) {
            dropNum.parse(dropCfg);
        }
    }
}
