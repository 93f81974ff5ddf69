/*
 * Sheet of limited hero shop item rows, with a lookup of item ids by shop; buildRow returns a new
 * empty row per call.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitcall.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.row.LimitHeroCallMallItemRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "限定英雄商品")
public class LimitHeroCallMallItemSheet extends ESheet<LimitHeroCallMallItemRow> {

    @Override
    public String getSheetName() {
        return "限定英雄商品";
    }

    @Override
    protected LimitHeroCallMallItemRow buildRow() {
        return new LimitHeroCallMallItemRow();
    }

    /**
     * Gathers the tid of each row with a matching mallId, in list order, into a fresh list that is
     * empty when the shop has no rows.
     */
    public List<Integer> getItemTid(int mallId) {
        List<Integer> result = new ArrayList<>();
        for (LimitHeroCallMallItemRow row : getList()) {
            if (row.mallId == mallId) {
                result.add(row.tid);
            }
        }
        return result;
    }
}
