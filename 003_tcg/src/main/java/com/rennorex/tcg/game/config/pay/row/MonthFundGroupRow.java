/*
 * Maps a month fund type and an open-day window to a reward group number; decode has nothing to
 * derive. MonthFundRewardRow has a field of the same name, group, read from the same 奖励分组 header.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "月基金奖励分组")
public class MonthFundGroupRow extends ERow {

    @ApiField(note = "月基金类型")
    public int type;

    @ApiField(note = "开服天数下限")
    public int openDayMin;

    @ApiField(note = "开服天数上限")
    public int openDayMax;

    @ApiField(note = "奖励分组")
    public int group;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        this.type = xr.getInteger("月基金类型", 0);
        // Both bounds default to 0 when their cells are missing.
        this.openDayMin = xr.getInteger("开服天数下限", 0);
        this.openDayMax = xr.getInteger("开服天数上限", 0);
        this.group = xr.getInteger("奖励分组", 0);
    }

    @Override
    public void decode() {
    }

}
