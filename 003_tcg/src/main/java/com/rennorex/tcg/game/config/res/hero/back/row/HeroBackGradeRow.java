/*
 * Holds one grade row of the rollback reward sheet, with the grade stones and coins listed for
 * that grade; HeroBackGradeSheet subtracts two such rows to get a refund.
 */
package com.rennorex.tcg.game.config.res.hero.back.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "英雄回退阶数奖励")
public class HeroBackGradeRow extends ERow {

    @ApiField(note = "返还进阶石")
    public int gradeStone;
    @ApiField(note = "返还金币")
    public long m0;

    @Override
    public void parse(XSSFRowWrap xr) {
        // The grade is kept only as id, which is the key the sheet's get(grade) uses.
        this.id = xr.getInteger("阶数", 0);
        this.gradeStone = xr.getInteger("返还进阶石", 0);
        this.m0 = xr.getLong("返还金币", 0l);
    }

    @Override
    public void decode() {
    }

}
