/*
 * Sheet of develop shop item rows, with a lookup that gathers item ids by shop group; buildRow
 * returns a new empty row per call.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitcall.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.row.LimitHeroCallDevelopItemRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "限定英雄培养商店")
public class LimitHeroCallDevelopItemSheet extends ESheet<LimitHeroCallDevelopItemRow> {

    @Override
    public String getSheetName() {
        return "限定英雄培养商店";
    }

    @Override
    protected LimitHeroCallDevelopItemRow buildRow() {
        return new LimitHeroCallDevelopItemRow();
    }

    /**
     * Collects the tid of every row whose developMallGroup equals mallGroup, in list order with
     * duplicates kept; returns a new list, which is empty when no row matches.
     */
    public List<Integer> getItemTid(int mallGroup) {
        List<Integer> result = new ArrayList<>();
        for (LimitHeroCallDevelopItemRow row : getList()) {
            if (row.developMallGroup == mallGroup) {
                result.add(row.tid);
            }
        }
        return result;
    }
}
