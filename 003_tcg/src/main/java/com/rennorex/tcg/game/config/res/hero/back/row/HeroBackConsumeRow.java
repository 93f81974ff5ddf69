/*
 * Holds one row of the hero rollback cost sheet. parse copies the raw cells, and decode then turns
 * the stored cost text into a MixRes, so consume stays null until decode runs after parse.
 */
package com.rennorex.tcg.game.config.res.hero.back.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "英雄回退消耗")
public class HeroBackConsumeRow extends ERow {

    @ApiField(note = "回退ID")
    public int tid;
    @ApiField(note = "初始星级")
    public int initStar;
    @ApiField(note = "回退星级")
    public int backStar;
    @ApiField(note = "回退消耗")
    private String consumeStr;
    public MixRes consume;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and tid both read the ID column, so after parse they hold the same value.
        this.id = xr.getInteger("ID", 0);
        this.tid = xr.getInteger("ID", 0);
        this.initStar = xr.getInteger("初始星级", 0);
        this.backStar = xr.getInteger("回退星级", 0);
        this.consumeStr = xr.getString("回退消耗");
    }

    @Override
    public void decode() {
        // Builds the cost bundle from the text kept by parse; it must run after parse.
        this.consume = new MixRes(this.consumeStr);
    }

}
