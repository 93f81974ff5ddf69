/*
 * Reads one row of the 冒险关卡 sheet, keyed by 关卡ID, into four idle-income amounts, each read with 0
 * as its fallback.
 */
package com.rennorex.tcg.game.config.farm.adventure;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * One adventure stage and the idle income per minute it gives once passed.
 */
@ApiClass(note = "冒险关卡")
public class AdventureCombatRow extends ERow {

    @ApiField(note = "挂机队伍经验")
    public long expHang;
    @ApiField(note = "挂机英雄经验")
    public int heroExpHang;
    @ApiField(note = "挂机金币")
    public int m0Hang;
    @ApiField(note = "挂机银币")
    public int silverHang;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // The stage id becomes the row id, so the sheet's lookup by id finds a stage by its
        // number.
        this.id = xrw.getInteger("关卡ID", 0);
        // Team experience is read as a long, while the other three amounts are ints.
        this.expHang = xrw.getLong("挂机队伍经验", 0L);
        this.heroExpHang = xrw.getInteger("挂机英雄经验", 0);
        this.m0Hang = xrw.getInteger("挂机金币", 0);
        this.silverHang = xrw.getInteger("挂机银币", 0);
    }
}
