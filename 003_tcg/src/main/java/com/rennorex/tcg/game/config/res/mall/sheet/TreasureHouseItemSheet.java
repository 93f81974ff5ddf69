package com.rennorex.tcg.game.config.res.mall.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.mall.row.TreasureHouseItemRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "藏宝阁动态商品")
public class TreasureHouseItemSheet extends ESheet<TreasureHouseItemRow> {
    @Override
    public String getSheetName() {
        return "藏宝阁动态商品";
    }

    @Override
    protected TreasureHouseItemRow buildRow() {
        return new TreasureHouseItemRow();
    }

    /**
     * A negative levelMin, or a levelMax of 0 or less (a blank cell), means no bound on that side.
     * Bounds are inclusive, so min 5 and max 10 accept levels 5 through 10.
     */
    public List<Integer> getItemsByLevel(int level) {
        List<Integer> result = new ArrayList<>();
        for(TreasureHouseItemRow row :list){
            if(row.levelMin >= 0 && level < row.levelMin){continue;}
            if(row.levelMax > 0 && level > row.levelMax){continue;}
            result.add(row.itemId);
        }
        return result;
    }
}
