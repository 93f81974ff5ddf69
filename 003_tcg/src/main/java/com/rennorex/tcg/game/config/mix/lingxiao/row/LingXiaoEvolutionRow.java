/*
 * Parses one evolution row: the times column fills both id and times, and the level column fills
 * level.
 */
package com.rennorex.tcg.game.config.mix.lingxiao.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class LingXiaoEvolutionRow extends ERow {
    @ApiField(note = "进化次数")
    public int times;
    @ApiField(note = "怪物等级")
    public int level;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Reading the same column twice means id always equals times for this row.
        this.id = xr.getInteger("进化次数", 0);
        this.times =  xr.getInteger("进化次数", 0);
        this.level = xr.getInteger("怪物等级");
    }
}
