/*
 * Holds the shop rows of one workbook tab. Callers can list the ids in a shop group, then fetch
 * each full row by that id through getRowByTid.
 */
package com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.row.SumHoliCarnivalShopRow;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 小卖部商店
 */

public class SumHoliCarnivalShopSheet extends ESheet<SumHoliCarnivalShopRow> {
    @Override
    public String getSheetName() {
        return "小卖部商店";
    }

    @Override
    protected SumHoliCarnivalShopRow buildRow() {
        return new SumHoliCarnivalShopRow();
    }

    /**
     * Returns row ids in sheet order for one group. An unmatched group gives an empty new list
     * rather than null.
     */
    public List<Integer> getItemTid(int groupId) {
        List<Integer> result = new ArrayList<>();
        for (SumHoliCarnivalShopRow row : getList()) {
            if (row.groupId == groupId) {
                result.add(row.id);
            }
        }
        return result;
    }

    /**
     * Matches on the row id, the same value getItemTid returns, so ids from that list resolve
     * here. Returns the first match or null.
     */
    public SumHoliCarnivalShopRow getRowByTid(int tid) {
        for (SumHoliCarnivalShopRow row : getList()) {
            if (row.id == tid) {
                return row;
            }
        }
        return null;
    }
}
