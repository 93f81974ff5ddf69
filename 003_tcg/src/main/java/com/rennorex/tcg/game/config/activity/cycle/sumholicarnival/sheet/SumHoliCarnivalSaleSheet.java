/*
 * Holds the sale rows of one workbook tab. getItemTid collects the ids of every row in a given
 * group, so callers can list one group's sale entries.
 */
package com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.row.SumHoliCarnivalSaleRow;

import java.util.ArrayList;
import java.util.List;

public class SumHoliCarnivalSaleSheet extends ESheet<SumHoliCarnivalSaleRow> {
    @Override
    public String getSheetName() {
        return "暑期大促销";
    }

    @Override
    protected SumHoliCarnivalSaleRow buildRow() {
        return new SumHoliCarnivalSaleRow();
    }

    /**
     * Ids come back in sheet order and may repeat if the sheet repeats them. An unknown group
     * yields an empty, fresh, mutable list, never null.
     */
    public List<Integer> getItemTid(int groupId) {
        List<Integer> result = new ArrayList<>();
        for (SumHoliCarnivalSaleRow row : getList()) {
            if (row.groupId == groupId) {
                result.add(row.id);
            }
        }
        return result;
    }
}
