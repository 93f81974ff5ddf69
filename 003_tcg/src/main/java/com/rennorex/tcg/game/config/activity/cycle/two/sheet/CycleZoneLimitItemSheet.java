/*
 * Loads the limited-purchase goods sheet through ESheet and gathers the tid of each row in a
 * requested group, letting callers list one group's goods.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.two.row.CycleZoneLimitItemRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "全服限购活动商品")
public class CycleZoneLimitItemSheet extends ESheet<CycleZoneLimitItemRow> {
    @Override
    public String getSheetName() {
        return "全服限购活动商品";
    }

    @Override
    protected CycleZoneLimitItemRow buildRow() {
        return new CycleZoneLimitItemRow();
    }

    /**
     * A fresh list per call, in sheet order with duplicates kept; a group with no rows gives an
     * empty list rather than null.
     */
    public List<Integer> getItemByGroup(int group) {
        List<Integer> result = new ArrayList<>();
        for (CycleZoneLimitItemRow row : getList()) {
            if (row.group == group) {
                result.add(row.tid);
            }
        }
        return result;
    }
}
