/*
 * Maps a row to a task id and an open-day window read from the sheet; decode has nothing to
 * derive.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "每日累充")
public class DailyChargeRow extends ERow {

    @ApiField(note = "任务id")
    public int taskId;

    @ApiField(note = "开服天数下限")
    public int openDayMin;

    @ApiField(note = "开服天数上限")
    public int openDayMax;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        this.taskId = xr.getInteger("任务ID", 0);
        // Missing bounds default to 1 and 9999, so a row with neither cell gets the window 1 to
        // 9999.
        this.openDayMin = xr.getInteger("开服天数下限", 1);
        this.openDayMax = xr.getInteger("开服天数上限", 9999);
    }

    @Override
    public void decode() {}

}
