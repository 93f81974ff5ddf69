/*
 * Sheet of activity rows, with a lookup for the rows active at a given moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.displace.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.displace.row.DisplaceBaseRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "重置基础")
public class DisplaceBaseSheet extends ESheet<DisplaceBaseRow> {

    @Override
    public String getSheetName() {
        return "重置基础";
    }

    @Override
    protected DisplaceBaseRow buildRow() {
        return new DisplaceBaseRow();
    }

    /**
     * Both bounds are inclusive, so a row is kept when startTime <= now <= endTime. Rows come back
     * in sheet order in a fresh list, which is empty if none match.
     */
    public List<DisplaceBaseRow> getRowByTime(long now) {
        List<DisplaceBaseRow> result = new ArrayList<>();
        for(DisplaceBaseRow row : this.getList()) {
            if(now < row.startTime) {
                continue;
            }
            if(row.endTime < now) {
                continue;
            }
            result.add(row);
        }
        return result;
    }

}
