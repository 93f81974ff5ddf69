/*
 * Loads the 私人定制商品 sheet into CustomGoodItemRow objects and lists the tid values that belong to
 * one mall group.
 */
package com.rennorex.tcg.game.config.activity.cycle.custom.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.custom.row.CustomGoodItemRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "私人定制商品")
public class CustomGoodItemSheet extends ESheet<CustomGoodItemRow> {
    @Override
    public String getSheetName() {
        return "私人定制商品";
    }

    @Override
    protected CustomGoodItemRow buildRow() {
        return new CustomGoodItemRow();
    }

    /**
     * Returns a new list with one tid per matching row, in sheet order. Duplicate tids are kept,
     * and an unknown group gives an empty list rather than null.
     */
    public List<Integer> getTidByGroup(int group) {
        var result = new ArrayList<Integer>();
        for (CustomGoodItemRow row : getList()) {
            if (row.mallGroup == group) {
                result.add(row.tid);
            }
        }
        return result;
    }



}
