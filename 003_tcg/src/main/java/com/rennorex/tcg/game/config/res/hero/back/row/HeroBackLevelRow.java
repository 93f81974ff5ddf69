/*
 * Holds one level row of the rollback reward sheet, with the experience and coins listed for that
 * level; HeroBackLevelSheet finds rows by level through id.
 */
package com.rennorex.tcg.game.config.res.hero.back.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "英雄回退等级奖励")
public class HeroBackLevelRow extends ERow {

    @ApiField(note = "英雄等级")
    public int level;
    @ApiField(note = "返还经验")
    public long exp;
    @ApiField(note = "返还金币")
    public long M0;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Level fills both id and level, so get(level) on the sheet returns this row.
        this.id = xr.getInteger("英雄等级", 0);
        this.level = xr.getInteger("英雄等级", 0);
        this.exp = xr.getLong("返还经验", 0l);
        this.M0 = xr.getLong("返还金币", 0l);
    }

    @Override
    public void decode() {
    }

}
