/*
 * Names the group worksheet and exposes groupMap, which this sheet never fills itself; each
 * TreasureHuntGroupRow.decode appends to it.
 */
package com.rennorex.tcg.game.config.res.treasure.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.treasure.row.TreasureHuntGroupRow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "寻宝分组表")
public class TreasureHuntGroupSheet extends ESheet<TreasureHuntGroupRow> {
    @Override
    public String getSheetName() {
        return "寻宝分组";
    }

    @ApiField(note = "寻宝商店map", description = "Map<商店id,奖品位置权重>")
    public Map<Integer, List<TreasureHuntGroupRow>> groupMap = new HashMap<>();

    /**
     * 获取位置权重
     */
    public List<TreasureHuntGroupRow> getRowList(int mallId) {
        // Returns the stored list itself, not a copy, so changes made by a caller alter the
        // config; an unknown shop id gives null.
        return groupMap.get(mallId);
    }

    @Override
    protected TreasureHuntGroupRow buildRow() {
        return new TreasureHuntGroupRow();
    }
}
