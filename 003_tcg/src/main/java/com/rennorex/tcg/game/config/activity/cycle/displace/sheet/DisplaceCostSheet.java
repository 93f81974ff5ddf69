/*
 * Sheet of cost rows, looked up by reset group plus type through a linear scan.
 */
package com.rennorex.tcg.game.config.activity.cycle.displace.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.displace.row.DisplaceCostRow;

@ApiClass(note = "重置消耗")
public class DisplaceCostSheet extends ESheet<DisplaceCostRow> {

    @Override
    public String getSheetName() {
        return "重置消耗";
    }

    @Override
    protected DisplaceCostRow buildRow() {
        return new DisplaceCostRow();
    }

    /**
     * Returns the first row in sheet order that matches both changeId and type, so a later
     * duplicate pair is never reached. Returns null when nothing matches.
     */
    public DisplaceCostRow getRowByType(int changeId, byte type) {
        for(DisplaceCostRow row : this.list) {
            if(row.changeId != changeId) {
                continue;
            }
            if(row.type != type) {
                continue;
            }
            return row;
        }
        return null;
    }

    /**
     * True exactly when getRowByType finds a row.
     */
    public boolean existType(int changeId, byte type) {
        DisplaceCostRow row = this.getRowByType(changeId, type);
        return row != null;
    }

}
