/*
 * One row of sharing-slot unlock costs, keyed by slot position. Both costs stay as raw strings
 * because decode does nothing.
 */
package com.rennorex.tcg.game.config.heroShare;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class HeroShareCostRow extends ERow {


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
        // Reads a lowercase "id" column, unlike the "Id" column the base and level-up rows read. A
        // missing value gives 0.
        this.id = xrw.getInteger("id", 0);
        this.pos = xrw.getInteger("解锁位置", 0);

        this.unlockCost = xrw.getString("解锁花费");

        this.cleanCD = xrw.getInteger("刷新时间", 0);
        this.cleanCDCost = xrw.getString("刷新消耗");
    }

    @Override
    public void decode() {

    }


}
