/*
 * One zone boss buff layer row. parse reads its cost text and its attack bonus, and decode then
 * turns the cost text into a MixRes.
 */
package com.rennorex.tcg.game.config.farm.zoneboss.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * The id is the number of buff layers bought.
 */
@ApiClass(note = "地区BOSS鼓舞")
public class ZoneBossBuffRow extends ERow {

    @ApiField(note = "消耗")
    private String consumeStr;
    /**
     * The column name marks the bonus as parts per ten thousand of attack.
     */
    @ApiField(note = "攻击万分比")
    public double buffAr;
    /**
     * Null until decode has run.
     */
    public MixRes consume;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("层数", 0);
        this.consumeStr = xrw.getString("消耗");
        this.buffAr = xrw.getDouble("攻击万分比", 0.0);
    }

    @Override
    public void decode() {
        this.consume = new MixRes(consumeStr);
    }
}
