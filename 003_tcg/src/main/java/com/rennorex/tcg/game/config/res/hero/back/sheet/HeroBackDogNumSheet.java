/*
 * Loads the material-return sheet by its sheet name; rows are found through the inherited lookups
 * by star, which is stored as id.
 */
package com.rennorex.tcg.game.config.res.hero.back.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.hero.back.row.HeroBackDogNumRow;

@ApiClass(note = "英雄材料回退数量")
public class HeroBackDogNumSheet extends ESheet<HeroBackDogNumRow> {

    public String getSheetName() {
        return "英雄材料回退数量";
    }

    protected HeroBackDogNumRow buildRow() {
        return new HeroBackDogNumRow();
    }

}
