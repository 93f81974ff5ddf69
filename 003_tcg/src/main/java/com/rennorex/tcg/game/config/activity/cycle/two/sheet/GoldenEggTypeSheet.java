/*
 * Binds the golden-egg method sheet to ESheet, naming the sheet and creating a fresh row per
 * record; no extra lookups.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.two.row.GoldenEggTypeRow;

@ApiClass(note = "砸金蛋方式")
public class GoldenEggTypeSheet extends ESheet<GoldenEggTypeRow> {
    @Override
    public String getSheetName() {
        return "砸金蛋方式";
    }

    @Override
    protected GoldenEggTypeRow buildRow() {
        return new GoldenEggTypeRow();
    }
}
