/*
 * Loads shop rows and gathers the item tids that belong to one shop id.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitChange.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.row.LimitChangeMallRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "限时置换商城")
public class LimitChangeMallSheet extends ESheet<LimitChangeMallRow> {

    @Override
    public String getSheetName() {
        return "限时重置商店";
    }

    @Override
    protected LimitChangeMallRow buildRow() {
        return new LimitChangeMallRow();
    }

    /**
     * Collects the tid of every row whose mallId equals the argument, in sheet order and keeping
     * duplicates; an unknown id yields an empty list, never null.
     */
    public List<Integer> getItemTid(int mallId) {
        List<Integer> result = new ArrayList<>();
        for (LimitChangeMallRow row : getList()) {
            if(row.mallId == mallId){
                result.add(row.tid);
            }
        }
        return result;
    }
}
