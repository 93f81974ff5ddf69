/*
 * Binds the hero sheet name to PrayingPoolHeroRow, so each spreadsheet row becomes that type; no
 * lookups are added.
 */
package com.rennorex.tcg.game.config.activity.cycle.parying.pool.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.row.PrayingPoolHeroRow;

@ApiClass(note = "英雄祈愿心仪英雄")
public class PrayingPoolHeroSheet extends ESheet<PrayingPoolHeroRow> {
    @Override
    public String getSheetName() {
        return "英雄祈愿心仪英雄";
    }

    @Override
    protected PrayingPoolHeroRow buildRow() {
        return new PrayingPoolHeroRow();
    }
}
