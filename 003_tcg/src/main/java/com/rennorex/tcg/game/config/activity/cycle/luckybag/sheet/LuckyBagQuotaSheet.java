/*
 * Maps the extra-quota unlock worksheet to rows and gathers the rows of one quota group.
 */
package com.rennorex.tcg.game.config.activity.cycle.luckybag.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.luckybag.row.LuckyBagQuotaRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "解锁额外名额")
public class LuckyBagQuotaSheet extends ESheet<LuckyBagQuotaRow> {
    @Override
    public String getSheetName() {
        return "解锁额外名额";
    }

    @Override
    protected LuckyBagQuotaRow buildRow() {
        return new LuckyBagQuotaRow();
    }

    /**
     * Returns every row in the group in list order, not just the first. The result is a new list,
     * and an unknown group gives an empty list rather than null.
     */
    public List<LuckyBagQuotaRow> getQuotaRowByQuotaGroupId( int quotaGroupId){
        List<LuckyBagQuotaRow> rows = new ArrayList<>();
        for (LuckyBagQuotaRow row : getList()) {
            if(row.quotaGroupId == quotaGroupId){
                rows.add(row);
            }
        }
        return rows;
    }
}
