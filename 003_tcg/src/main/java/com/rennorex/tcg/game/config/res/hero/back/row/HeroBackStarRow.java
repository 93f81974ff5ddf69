/*
 * Holds one star row of the rollback reward sheet, with the grade stones and vial count listed for
 * that star; HeroBackStarSheet subtracts two rows to work out what is returned.
 */
package com.rennorex.tcg.game.config.res.hero.back.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "英雄回退星级奖励")
public class HeroBackStarRow extends ERow {

    @ApiField(note = "英雄星级")
    public int star;
    @ApiField(note = "返还进阶石")
    public long gradeStone;
    @ApiField(note = "返还灌魔之瓶")
    public int vial;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("英雄星级", 0);
        this.star = xr.getInteger("英雄星级", 0);
        // gradeStone is read as a long while vial is an int, and the sheet's differences keep
        // these types.
        this.gradeStone = xr.getLong("返还进阶石", 0l);
        this.vial = xr.getInteger("返还灌魔之瓶", 0);
    }

    @Override
    public void decode() {
    }

}
