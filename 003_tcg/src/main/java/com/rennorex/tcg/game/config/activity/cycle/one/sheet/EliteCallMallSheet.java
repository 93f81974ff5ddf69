/*
 * Builds a sheet of shop goods tagged by mallId and gathers every tid listed under one mallId.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.row.EliteCallMallRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "精英召唤商品")
public class EliteCallMallSheet extends ESheet<EliteCallMallRow> {

    @Override
    public String getSheetName() {
        return "精英召唤商品";
    }

    @Override
    protected EliteCallMallRow buildRow() {
        return new EliteCallMallRow();
    }

    /**
     * Scans all rows on every call and returns tids in list order, duplicates included. A mallId
     * with no rows yields an empty list, never null.
     */
    public List<Integer> getItemTid(int mallId) {
        List<Integer> result = new ArrayList<>();
        for (EliteCallMallRow row : this.getList()) {
            if (row.mallId == mallId) {
                result.add(row.tid);
            }
        }
        return result;
    }
}
