/*
 * Loads the rollback cost sheet and finds a cost row by its pair of start and target stars,
 * because the row id alone does not identify that pair.
 */
package com.rennorex.tcg.game.config.res.hero.back.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.hero.back.row.HeroBackConsumeRow;

@ApiClass(note = "英雄回退消耗")
public class HeroBackConsumeSheet extends ESheet<HeroBackConsumeRow> {

    public String getSheetName() {
        return "英雄回退消耗";
    }

    protected HeroBackConsumeRow buildRow() {
        return new HeroBackConsumeRow();
    }

    /**
     * Scans every row in list order and returns the first whose two stars both match, or null if
     * none does, so callers must check for null.
     */
    public HeroBackConsumeRow getRow(int initStar, int backStar) {
        for (HeroBackConsumeRow row : getList()) {
            if (row.initStar == initStar && row.backStar == backStar) {
                return row;
            }
        }
        return null;
    }

}
