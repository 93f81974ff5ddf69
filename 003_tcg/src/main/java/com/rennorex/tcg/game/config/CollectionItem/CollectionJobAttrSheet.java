/*
 * Binds the job attribute worksheet. It offers either a weighted list or a single row, selected by
 * size, quality and job.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.util.random.RWList;

public class CollectionJobAttrSheet extends ESheet<CollectionJobAttrRow> {

    @Override
    public String getSheetName() {
        return "专属职业属性组包";
    }

    @Override
    protected CollectionJobAttrRow buildRow() {
        return new CollectionJobAttrRow();
    }

    /**
     * Collects every row with the given size and quality into a fresh RWList and calls setup once
     * after the loop, so it sees the full set. With no match it still returns an empty list that
     * has been set up. Size comes first in the arguments, then quality.
     */
    public RWList<CollectionJobAttrRow> getLstByQuality(byte ct, byte q) {
        RWList<CollectionJobAttrRow> lst = new RWList<>();
        for (CollectionJobAttrRow r : this.getList()) {
            if (r.qua == q && r.ctype == ct) {
                lst.add(r);
            }
        }
        lst.setup();
        return lst;
    }

    /**
     * Returns the first row matching size, quality and job, or null.
     */
    public CollectionJobAttrRow getRow(byte ct, byte q, byte job) {
        for (CollectionJobAttrRow r : this.getList()) {
            if (r.qua == q && r.ctype == ct && r.job == job) {
                return r;
            }
        }
        return null;
    }

}
