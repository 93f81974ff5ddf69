/*
 * Holds the rows of one config sheet and collects the tid of every row whose mallGroup equals a
 * given group.
 */
package com.rennorex.tcg.game.config.activity.cycle.birthchartcall.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row.BirthchartCallUpItemRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "兽魂UP商店")
public class BirthChartCallUpItemSheet extends ESheet<BirthchartCallUpItemRow> {
    @Override
    public String getSheetName() {
        return "兽魂UP商店";
    }

    @Override
    protected BirthchartCallUpItemRow buildRow() {
        return new BirthchartCallUpItemRow();
    }

    /**
     * Scans all rows in a line, so ids come out in sheet order and duplicates are kept. A group
     * with no match gives an empty list, not null, and each call builds a fresh list.
     */
    public List<Integer> getItemByGroup(int group) {
        List<Integer> result = new ArrayList<>();
        for (BirthchartCallUpItemRow row : getList()) {
            if (row.mallGroup == group) {
                result.add(row.tid);
            }
        }
        return result;
    }
}
