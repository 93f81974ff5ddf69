/*
 * Ties ZoneBossBuffRow to the ESheet base by giving the sheet's name and a new, empty row object
 * on each buildRow call.
 */
package com.rennorex.tcg.game.config.farm.zoneboss.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.farm.zoneboss.row.ZoneBossBuffRow;

public class ZoneBossBuffSheet extends ESheet<ZoneBossBuffRow> {

    @Override
    public String getSheetName() {
        return "地区BOSS鼓舞";
    }

    @Override
    protected ZoneBossBuffRow buildRow() {
        return new ZoneBossBuffRow();
    }
}
