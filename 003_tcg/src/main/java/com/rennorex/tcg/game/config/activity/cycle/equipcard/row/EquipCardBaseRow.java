/*
 * One row of the equipment weekly card base sheet, giving the activity's open and end day offsets
 * and times. parse reads the raw cells, and parseTime turns them into absolute timestamps based on
 * the server open time.
 */
package com.rennorex.tcg.game.config.activity.cycle.equipcard.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "装备周卡活动基础")
public class EquipCardBaseRow extends ERow {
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

    @ApiField(note = "分组")
    public int group;

    public long startTime;
    public long endTime;

    public void parse(XSSFRowWrap xr) {
        // id and activityId both come from the ID column, so they always hold the same value.
        id = xr.getInteger("ID", 0);

        activityId = xr.getInteger("ID", 0);
        openDay = xr.getInteger("开启天数", 0);
        openTimeStr = xr.getString("开启时间");
        endDay = xr.getInteger("结束天数", 0);
        endTimeStr = xr.getString("结束时间");
        group = xr.getInteger("分组", 0);
    }

    public void decode() {

    }

    /**
     * Must be called after parse and once Game.status.openTime is known, because day counts start
     * at 1: openDay 1 passes an offset of 0, and endDay 7 passes 6.
     */
    public void parseTime() {
        startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
        endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
    }
}
