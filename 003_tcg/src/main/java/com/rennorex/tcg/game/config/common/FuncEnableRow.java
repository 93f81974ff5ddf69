/*
 * Row naming one function and the minimum hero level, VIP level and world level needed to open it,
 * each read with 0 as the fallback.
 */
package com.rennorex.tcg.game.config.common;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class FuncEnableRow extends ERow {
    @ApiField(note = "功能名称")
    public String name;

    @ApiField(note = "功能代号")
    public int code;

    @ApiField(note = "主角等级", description = "")
    public int level;

    @ApiField(note = "VIP", description = "")
    public int vip;

    @ApiField(note = "世界等级", description = "")
    public int worldLevel;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // The function code column fills both the inherited id and code, so the two always hold
        // the same value.
        this.id = xrw.getInteger("功能代号", 0);
        this.name = xrw.getString("功能名称");
        this.code = xrw.getInteger("功能代号", 0);
        this.level = xrw.getInteger("主角等级", 0);
        this.vip = xrw.getInteger("VIP", 0);
        this.worldLevel = xrw.getInteger("世界等级", 0);
    }
}
