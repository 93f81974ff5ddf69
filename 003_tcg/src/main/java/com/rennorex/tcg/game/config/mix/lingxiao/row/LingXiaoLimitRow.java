/*
 * Parses one limit row by copying four integer columns into fields, reading the tid column twice
 * so that id and tid always hold the same value.
 */
package com.rennorex.tcg.game.config.mix.lingxiao.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class LingXiaoLimitRow extends ERow{
    @ApiField(note = "神位ID")
    public int tid;
    @ApiField(note = "称号ID")
    public int titleId;
    @ApiField(note = "战力限制")
    public int powerLimit;
    @ApiField(note = "初始英雄实例")
    public int instanceId;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Unlike the evolution row, no column here is read with a fallback argument.
        this.id = xr.getInteger("神位ID");
        this.tid = xr.getInteger("神位ID");
        this.titleId = xr.getInteger("称号ID");
        this.powerLimit = xr.getInteger("战力限制");
        this.instanceId = xr.getInteger("初始英雄实例");
    }
}
