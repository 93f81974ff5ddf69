/*
 * Loads the rollback rule sheet and looks up one rule by group and star pair.
 */
package com.rennorex.tcg.game.config.activity.cycle.back.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.back.row.HeroLimitBackTypeRow;

@ApiClass(note = "限时回退方式")
public class HeroLimitBackTypeSheet extends ESheet<HeroLimitBackTypeRow> {
    @Override
    public String getSheetName() {
        return "限时回退方式";
    }

    @Override
    protected HeroLimitBackTypeRow buildRow() {
        return new HeroLimitBackTypeRow();
    }

    /**
     * Does a linear scan and returns the first row that matches all three values, or null if none
     * does. When rows repeat, the earlier one in the list wins. For example, group 1 with stars 5
     * and 3 matches only a row with group 1, initStar 5 and targetStar 3.
     */
    public HeroLimitBackTypeRow getRow(int group, int initStar, int targetStar) {
        for (HeroLimitBackTypeRow row : getList()) {
            if (row.group == group && row.initStar == initStar && row.targetStar == targetStar) {
                return row;
            }
        }
        return null;
    }
}
