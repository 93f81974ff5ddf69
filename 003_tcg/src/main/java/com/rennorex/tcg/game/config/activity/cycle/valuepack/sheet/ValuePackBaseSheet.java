/*
 * Configuration sheet of value-pack base rows, with a lookup that finds the row whose time window
 * covers a given moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.valuepack.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.valuepack.row.ValuePackBaseRow;

@ApiClass(note = "超值礼包基础")
public class ValuePackBaseSheet extends ESheet<ValuePackBaseRow> {

    @Override
    public String getSheetName() {
        return "超值礼包基础";
    }

    @Override
    protected ValuePackBaseRow buildRow() {
        return new ValuePackBaseRow();
    }

    /**
     * Scans rows in list order and returns the first enabled one whose inclusive window holds now,
     * so now equal to endTime still matches; returns null when none does.
     */
    public ValuePackBaseRow getRowByTime(long now) {
        for (ValuePackBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime && row.enable) {
                return row;
            }
        }
        return null;
    }
}
