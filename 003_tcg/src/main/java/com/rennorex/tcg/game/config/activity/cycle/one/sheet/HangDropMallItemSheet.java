/*
 * Indexes shop items by mallGroup. onLoaded builds mallItemsMap once, and getItems then answers
 * from that map instead of scanning the rows.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.row.HangDropMallItemRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "挂机掉落商店表")
public class HangDropMallItemSheet extends ESheet<HangDropMallItemRow> {

    /**
     * Stays null until onLoaded runs, so getItems must not be called before then.
     */
    private Map<Integer, List<HangDropMallItemRow>> mallItemsMap;

    @Override
    public String getSheetName() {
        return "挂机掉落商店";
    }

    @Override
    protected HangDropMallItemRow buildRow() {
        return new HangDropMallItemRow();
    }

    @Override
    protected void onLoaded() {
        // Creates a fresh map on each run, so groups from an earlier load don't linger.
        this.mallItemsMap = new HashMap<>();
        for (HangDropMallItemRow row : this.getList()) {
            List<HangDropMallItemRow> list = mallItemsMap.get(row.mallGroup);
            if (list == null) {
                list = new ArrayList<>();
                mallItemsMap.put(row.mallGroup, list);
            }

            list.add(row);
        }
    }

    /**
     * Returns the stored list itself, so callers share it and their changes alter the index. An
     * unknown group gets a new empty list.
     */
    public List<HangDropMallItemRow> getItems(int mallGroup) {
        List<HangDropMallItemRow> data = this.mallItemsMap.get(mallGroup);
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }
}
