/*
 * Groups the lucky-reward rows by shop once loading finishes, so that getBoxNum can count them per
 * shop.
 */
package com.rennorex.tcg.game.config.res.treasure.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.treasure.row.TreasureHuntLuckyRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.HashedMap;

@ApiClass(note = "寻宝幸运值奖励表")
public class TreasureHuntLuckySheet extends ESheet<TreasureHuntLuckyRow>{

    /**
     * Null until onLoaded runs, so getBoxNum needs onLoaded to have been called first.
     */
    private Map<Integer, List<TreasureHuntLuckyRow>> map;

    @Override
    public String getSheetName() {
        return "寻宝幸运值奖励";
    }

    @Override
    protected TreasureHuntLuckyRow buildRow() {
        return new TreasureHuntLuckyRow();
    }

    @Override
    protected void onLoaded() {
        // A fresh map is made on each call, so a reload replaces the grouping rather than adding
        // to it.
        map = new HashedMap();
        for (TreasureHuntLuckyRow row : list) {
            List<TreasureHuntLuckyRow> rowList = map.get(row.mallId);
            if (rowList == null) {
                rowList = new ArrayList<>();
                map.put(row.mallId, rowList);
            }
            rowList.add(row);
        }
    }

    /**
     * 获取每个商店幸运宝箱数量
     */
    public int getBoxNum(int mallId) {
        // Rows with mallId 1, 1 and 2 give 2 for shop 1 and 0 for shop 3, which has no list.
        return map.get(mallId) == null ? 0 : map.get(mallId).size();
    }
}
