/*
 * Loads cheat rows and indexes them by type, so a lookup by type and count only scans that type's
 * rows. decode must run before getCheatRow, which reads the index that decode fills.
 */
package com.rennorex.tcg.game.config.activity.cycle.baoqingfang.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row.BaoQingFangCheatRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class BaoQingFangCheatSheet extends ESheet<BaoQingFangCheatRow> {

    @Override
    public String getSheetName() {
        return "宝青坊作弊";
    }

    @Override
    protected BaoQingFangCheatRow buildRow() {
        return new BaoQingFangCheatRow();
    }

    /**
     * Maps each row type to its rows in sheet order; it stays empty until decode runs.
     */
    public Map<Integer, List<BaoQingFangCheatRow>> cheatMap = new HashMap<>();

    /**
     * Appends each row to the list for its type, creating the list on first sight of the type.
     */
    @Override
    public void decode() {
        for (BaoQingFangCheatRow row : getList()) {
            List<BaoQingFangCheatRow> typeList = cheatMap.computeIfAbsent(row.type, k -> new ArrayList<>());
            typeList.add(row);
        }
    }

    /**
     * Returns the first row of the given type whose times equals the argument exactly; returns
     * null for an unknown type, an empty list or no matching count.
     */
    public BaoQingFangCheatRow getCheatRow(int type, int times) {
        List<BaoQingFangCheatRow> cheatList = cheatMap.get(type);
        if (CollectionUtils.isNotEmpty(cheatList)) {
            for (BaoQingFangCheatRow row : cheatList) {
                if (times == row.times) {
                    return row;
                }
            }
        }
        return null;
    }

}
