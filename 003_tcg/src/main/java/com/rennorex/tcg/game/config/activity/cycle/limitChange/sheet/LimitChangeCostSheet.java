/*
 * Loads cost rows and finds the one keyed by a change id, camp and star, or tests whether such a
 * row exists.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitChange.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.limitChange.row.LimitChangeCostRow;

@ApiClass(note = "限时置换消耗")
public class LimitChangeCostSheet extends ESheet<LimitChangeCostRow> {

    @Override
    public String getSheetName() {
        return "限时重置消耗";
    }

    @Override
    protected LimitChangeCostRow buildRow() {
        return new LimitChangeCostRow();
    }

    /**
     * Linear scan that returns the first row matching all three keys; any duplicate after it is
     * never reached, and null means no match.
     */
    public LimitChangeCostRow getRowByCampAndStar(int changeId,byte camp,int star) {
        for (LimitChangeCostRow row : list) {
            if(row.changeId == changeId &&row.camp == camp &&row.star == star)return row;
        }
        return null;
    }

    public boolean existCampAndStar(int changeId,byte camp,int star) {
        return getRowByCampAndStar(changeId,camp,star) != null;
    }
}
