/*
 * Holds the list of point sync items for a full sync. The list is created lazily on the first add.
 */
package com.rennorex.tcg.game.mix.dt.sync;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.dt.spo.DtCrossFdPt;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "洞天福地阵容同步")
public class DtSyncPtList {
    @ApiField(note = "同步列表", valueClass = DtSyncPtItem.class)
    public List<DtSyncPtItem> list;

    /**
     * A null list and an empty list both count as empty.
     */
    public boolean isEmpty() {
        return list == null || list.size() == 0;
    }

    public void add(DtCrossFdPt pt) {
        if(list == null) {
            list = new ArrayList<>();
        }
        DtSyncPtItem item = new DtSyncPtItem();
        item.readFrom(pt);
        list.add(item);
    }

    /**
     * Linear scan that returns the first item with this id. Returns null if the list is null or no
     * item matches.
     */
    public DtSyncPtItem getItem(int ptId) {
        if(list == null) return null;
        for(DtSyncPtItem item : list) {
            if(item.ptId == ptId) return item;
        }
        return null;
    }
}
