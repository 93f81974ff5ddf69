/*
 * Binds infusion-level rows to the sheet 图腾注能 and adds a lookup by totem id and level.
 */
package com.rennorex.tcg.game.config.totem.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.totem.row.TotemLevelRow;

@ApiClass(note = "图腾注能")
public class TotemLevelSheet extends ESheet<TotemLevelRow> {

    @Override
    public String getSheetName() {
        return "图腾注能";
    }

    @Override
    protected TotemLevelRow buildRow() {
        return new TotemLevelRow();
    }

    /**
     * Linear scan over getList; with duplicate tid and level pairs the earliest row is returned,
     * and null means none matched.
     */
    public TotemLevelRow getRow(int tid, int level) {
        for (TotemLevelRow row : this.getList()) {
            if (row.tid == tid && row.level == level) {
                return row;
            }
        }
        return null;
    }
}
