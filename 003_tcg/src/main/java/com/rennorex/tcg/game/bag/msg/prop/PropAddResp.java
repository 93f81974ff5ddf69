/*
 * Batches prop items added to a player into one notice. Items come in one at a time through add,
 * and merge brings in the list of another PropAddResp.
 */
package com.rennorex.tcg.game.bag.msg.prop;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.item.prop.PropPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

/**
 * 道具 新增 の 通知
 */
@MsgDef(codec = 1, a = 3, b = 32, //
        from = 2, to = 0, //
        title = "道具 新增 の 通知", //
        hasContent = true)
public class PropAddResp extends ItemAddResp<PropAddResp> {

    /**
     * 新增的道具们
     */
    @ApiField(note = "新增的道具们", valueClass = PropPO.class)
    public List<ItemBasePO> list = new ArrayList<>();

    @Override
    public void add(ItemBasePO item) {
        // Appends as given: no duplicate or null check, and arrival order is kept.
        list.add(item);
    }

    @Override
    public boolean merge(PropAddResp another) {
        // Appends another's props after the current entries and does not alter another. Returns
        // true in every case.
        list.addAll(another.list);
        return true;
    }

    @Override
    public String toString() {
        return "PropAddResp(list=" + list + ")";
    }

}
