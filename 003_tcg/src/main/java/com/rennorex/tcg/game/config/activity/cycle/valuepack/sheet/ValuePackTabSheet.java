/*
 * Configuration sheet of value-pack tabs that can list the tids belonging to one tab group.
 */
package com.rennorex.tcg.game.config.activity.cycle.valuepack.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.valuepack.row.ValuePackTabRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "超值礼包页签")
public class ValuePackTabSheet extends ESheet<ValuePackTabRow> {
    @Override
    public String getSheetName() {
        return "超值礼包页签";
    }

    @Override
    protected ValuePackTabRow buildRow() {
        return new ValuePackTabRow();
    }

    /**
     * Collects the tid of every row in tabGroup in sheet order. Duplicates are kept, and the
     * result is an empty list rather than null when nothing matches.
     */
    public List<Integer> getItemTid(int tabGroup) {
        List<Integer> result = new ArrayList<>();
        for (ValuePackTabRow row : getList()) {
            if (row.tabGroup == tabGroup) {
                result.add(row.tid);
            }
        }
        return result;
    }
}
