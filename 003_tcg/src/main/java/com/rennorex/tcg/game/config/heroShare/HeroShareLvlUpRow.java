/*
 * One second-stage level-up row pairing a level with its cost string. decode does nothing, so the
 * cost stays unparsed.
 */
package com.rennorex.tcg.game.config.heroShare;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class HeroShareLvlUpRow extends ERow {


    @ApiField(note = "等级")
    public int lvl;

    @ApiField(note = "升级花费")
    public String cost;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        // Blank "Id" and "等级" cells both give 0.
        this.id = xrw.getInteger("Id", 0);
        this.lvl = xrw.getInteger("等级", 0);
        this.cost = xrw.getString("升级花费");
    }

    @Override
    public void decode() {

    }


}
