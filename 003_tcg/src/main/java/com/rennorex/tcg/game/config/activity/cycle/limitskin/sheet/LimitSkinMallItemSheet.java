/*
 * Maps the timed skin shop item worksheet to rows and lists the item tids that belong to one mall.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitskin.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.limitskin.row.LimitSkinMallItemRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "限时皮肤商品")
public class LimitSkinMallItemSheet extends ESheet<LimitSkinMallItemRow> {

    @Override
    public String getSheetName() {
        return "限时皮肤商品";
    }

    @Override
    protected LimitSkinMallItemRow buildRow() {
        return new LimitSkinMallItemRow();
    }

    /**
     * Scans every row in list order and keeps each tid whose mallId matches. Duplicate tids are
     * kept, and an unknown mallId gives an empty list rather than null.
     */
    public List<Integer> getItemTid(int mallId) {
        List<Integer> result = new ArrayList<>();
        for (LimitSkinMallItemRow row : getList()) {
            if(row.mallId == mallId){
                result.add(row.tid);
            }
        }
        return result;
    }
}
