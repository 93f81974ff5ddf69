/*
 * Holds pairs of point id and reward for a reward sync. The list is created on the first add.
 */
package com.rennorex.tcg.game.mix.dt.sync;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.mix.dt.rwd.DtFdPtRwd;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "洞天福地奖励同步")
public class DtSyncRwd {
    @ApiClass(note = "洞天福地奖励同步项")
    public static class Item {
        @ApiField(note="据点ID")
        public int ptId;

        @ApiField(note="奖励详情")
        public DtFdPtRwd rwd;
    }

    @ApiField(note = "奖励同步列表", valueClass = DtSyncRwd.Item.class)
    public List<Item> list;

    /**
     * Duplicates are not checked, so adding the same ptId twice keeps both items.
     */
    public void add(int ptId, DtFdPtRwd rwd) {
        if(list == null) {
            list = new ArrayList<>();
        }
        Item item = new Item();
        item.ptId = ptId;
        item.rwd = rwd;
        list.add(item);
    }

    /**
     * Returns the reward of the first matching item. A null result can mean a null list, no match,
     * or a stored null reward.
     */
    public DtFdPtRwd getRwd(int ptId) {
        if(list == null) return null;
        for(Item item : list) {
            if(item.ptId == ptId) return item.rwd;
        }
        return null;
    }
}
