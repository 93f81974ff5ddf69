/*
 * Holds one rollback rule, keyed by group, starting star and target star. parse reads the cells,
 * and decode builds the consume cost from the cost text.
 */
package com.rennorex.tcg.game.config.activity.cycle.back.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "限时回退方式")
public class HeroLimitBackTypeRow extends ERow {

    @ApiField(note = "")
    public int tid;

    @ApiField(note = "初始星级")
    public int initStar;

    @ApiField(note = "目标星级")
    public int targetStar;

    @ApiField(note = "回退消耗")
    private String backStr;

    @ApiField(note = "分组")
    public int group;


    public MixRes consume;

    @Override
    public void parse(XSSFRowWrap xr) {

        id = xr.getInteger("ID",0);

        tid = xr.getInteger("ID",0);
        initStar = xr.getInteger("初始星级",0);
        // targetStar is filled from the 回退星级 column, not the column named in the annotation. If
        // that cell is empty, the value falls back to 0.
        targetStar = xr.getInteger("回退星级",0);
        backStr = xr.getString("回退消耗");
        group = xr.getInteger("分组",0);
    }

    @Override
    public void decode() {
        // consume stays null until decode runs, so callers of getRow read the cost only from
        // decoded rows.
        consume = new MixRes(backStr);
    }
}
