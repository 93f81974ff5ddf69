/*
 * Holds the dream boss group rows, with no lookup beyond what ESheet provides.
 */
package com.rennorex.tcg.game.config.activity.cycle.dreamboss.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossGroupRow;

@ApiClass(note = "梦境BOSS分组配置")
public class DreamBossGroupSheet extends ESheet<DreamBossGroupRow> {
    public String getSheetName() {
        return "梦境BOSS分组配置";
    }

    /**
     * Called by ESheet to create one empty row to parse into.
     */
    @Override
    protected DreamBossGroupRow buildRow() {
        return new DreamBossGroupRow();
    }
}
