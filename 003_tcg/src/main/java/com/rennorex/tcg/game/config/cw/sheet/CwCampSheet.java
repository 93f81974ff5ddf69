/*
 * Loads the camp sheet and looks up which camp a city serves as home base for.
 */
package com.rennorex.tcg.game.config.cw.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.cw.row.CwCampRow;

@ApiClass(note = "国战阵营")
public class CwCampSheet extends ESheet<CwCampRow> {

    @Override
    public String getSheetName() {
        return "国战阵营";
    }

    @Override
    protected CwCampRow buildRow() {
        return new CwCampRow();
    }

    /**
     * Scans rows in list order and returns the camp of the first row whose baseCampCity equals
     * city. If no row matches, it returns 0.
     */
    public int getCampByBaseCamp(int city) {
        for (CwCampRow row : getList()) {
            if (row.baseCampCity == city) {
                return row.camp;
            }
        }
        return 0;
    }
}
