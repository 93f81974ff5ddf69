/*
 * Loads the rollback shop sheet and lists its item ids by shop group.
 */
package com.rennorex.tcg.game.config.activity.cycle.back.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.back.row.HeroLimitBackMallRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "限时回退商店")
public class HeroLimitBackMallSheet extends ESheet<HeroLimitBackMallRow> {
    @Override
    public String getSheetName() {
        return "限时回退商店";
    }

    @Override
    protected HeroLimitBackMallRow buildRow() {
        return new HeroLimitBackMallRow();
    }

    /**
     * Returns a new list of tids, in sheet order, for the rows whose mallGroup equals group. An
     * unknown group gives an empty list rather than null, and duplicate tids are kept.
     */
    public List<Integer> getTidByGroup(int group) {
        List<Integer> tidList = new ArrayList<>();
        for (HeroLimitBackMallRow row : getList()) {
            if (row.mallGroup == group) {
                tidList.add(row.tid);
            }
        }
        return tidList;
    }

}
