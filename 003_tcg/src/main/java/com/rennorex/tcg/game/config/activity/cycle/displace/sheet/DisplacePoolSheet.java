/*
 * Sheet of weighted pool rows, with a weighted draw limited to one pool.
 */
package com.rennorex.tcg.game.config.activity.cycle.displace.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.displace.row.DisplacePoolRow;
import com.rennorex.tcg.game.util.random.RWList;

@ApiClass(note = "重置奖池")
public class DisplacePoolSheet extends ESheet<DisplacePoolRow>{

    @Override
    public String getSheetName() {
        return "重置奖池";
    }

    @Override
    protected DisplacePoolRow buildRow() {
        return new DisplacePoolRow();
    }

    /**
     * Builds a fresh weighted list on each call from the rows in poolId. It skips any row whose
     * targetId equals tplId, so that target is never returned. setup runs only after every
     * candidate is added, then get makes the pick.
     */
    public DisplacePoolRow randomRow(int poolId, int tplId) {
        RWList<DisplacePoolRow> rwl = new RWList<>();
        for(DisplacePoolRow row : this.list) {
            if(row.poolId != poolId) {
                continue;
            }
            if(tplId == row.targetId) {
                continue;
            }
            rwl.add(row);
        }
        rwl.setup();
        return rwl.get();
    }

}
