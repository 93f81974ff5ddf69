/*
 * Holds the rows that map a server open-day count to a dream id.
 */
package com.rennorex.tcg.game.config.activity.cycle.dreamboss.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.row.DreamBossDreamRow;

@ApiClass(note = "梦境BOSS梦境配置")
public class DreamBossDreamSheet extends ESheet<DreamBossDreamRow> {
    public String getSheetName() {
        return "梦境BOSS梦境配置";
    }

    @Override
    protected DreamBossDreamRow buildRow() {
        return new DreamBossDreamRow();
    }

    /**
     * Returns the dreamId of the first row where openDayMin <= openDay <= openDayMax, with both
     * ends inclusive, or 0 when no row covers the day; for example, openDay 5 matches a 1–7 row.
     */
    public int getDream(int openDay) {
        for (DreamBossDreamRow row : getList()) {
            if (openDay >= row.openDayMin) {
                if (openDay <= row.openDayMax) {
                    return row.dreamId;
                }
            }
        }

        return 0;
    }
}
