/*
 * Holds the base rows of the dream boss activity and picks the one row that is live at a given
 * moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.dreamboss.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossBaseRow;

@ApiClass(note = "梦境BOSS基础")
public class DreamBossBaseSheet extends ESheet<DreamBossBaseRow> {
    public String getSheetName() {
        return "梦境BOSS基础";
    }

    @Override
    protected DreamBossBaseRow buildRow() {
        return new DreamBossBaseRow();
    }

    /**
     * Returns the first enabled row in list order whose start and end times both include now, or
     * null if none match, so overlapping windows resolve to the earlier row.
     */
    public DreamBossBaseRow getRowByTime(long now) {
        for (DreamBossBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                if (row.enable) {
                    return row;
                }
            }
        }
        return null;
    }
}
