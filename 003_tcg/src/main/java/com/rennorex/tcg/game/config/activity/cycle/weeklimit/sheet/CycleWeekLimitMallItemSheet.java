/*
 * Configuration sheet of weekly-limit mall items that can list the tids belonging to one shop
 * group.
 */
package com.rennorex.tcg.game.config.activity.cycle.weeklimit.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.weeklimit.row.CycleWeekLimitMallItemRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "循环周限购商店")
public class CycleWeekLimitMallItemSheet extends ESheet<CycleWeekLimitMallItemRow> {

    @Override
    public String getSheetName() {
        return "循环周限购商店";
    }

    @Override
    protected CycleWeekLimitMallItemRow buildRow() {
        return new CycleWeekLimitMallItemRow();
    }

    /**
     * Collects the tid of every row whose mallGroup matches, in sheet order. Duplicates are kept,
     * and the result is an empty list rather than null when nothing matches.
     */
    public List<Integer> getItemTid(int mallGroup) {
        List<Integer> result = new ArrayList<>();
        for (CycleWeekLimitMallItemRow row : getList()) {
            if (row.mallGroup == mallGroup) {
                result.add(row.tid);
            }
        }
        return result;
    }
}
