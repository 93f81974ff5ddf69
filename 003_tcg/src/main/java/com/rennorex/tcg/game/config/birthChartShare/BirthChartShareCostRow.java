/*
 * Row tying one unlock position to its unlock cost, refresh time and refresh cost; decode does
 * nothing, so both costs stay raw strings.
 */
package com.rennorex.tcg.game.config.birthChartShare;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * 解锁和刷新消耗花费
 */
public class BirthChartShareCostRow extends ERow {
    @ApiField(note = "解锁位置")
    public int pos;

    @ApiField(note = "解锁花费")
    public String unlockCost;

    @ApiField(note = "刷新时间")
    public int cleanCD;

    @ApiField(note = "刷新消耗")
    public String cleanCDCost;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // id comes from its own column, separate from pos, which is the key used by the cost sheet
        // lookup.
        id = xrw.getInteger("id", 0);
        pos = xrw.getInteger("解锁位置", 0);
        unlockCost = xrw.getString("解锁花费");
        cleanCD = xrw.getInteger("刷新时间", 0);
        cleanCDCost = xrw.getString("刷新消耗");
    }

    @Override
    public void decode() {

    }
}
