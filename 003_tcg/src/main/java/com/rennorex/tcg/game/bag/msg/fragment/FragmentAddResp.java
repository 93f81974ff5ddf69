/*
 * Batches fragment items newly added to a player's bag into one notice. The notice grows item by
 * item through add and takes in other notices of the same type through merge.
 */
package com.rennorex.tcg.game.bag.msg.fragment;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.item.fragment.FragmentPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

/**
 * 碎片 新增 の 通知
 */
@MsgDef(codec = 1, a = 3, b = 42, //
        from = 0, to = 2, //
        title = "碎片 新增 の 通知", //
        hasContent = true)
public class FragmentAddResp extends ItemAddResp<FragmentAddResp> {

    /**
     * 新增的碎片们
     */
    @ApiField(note = "新增的碎片们", valueClass = FragmentPO.class)
    public List<ItemBasePO> list = new ArrayList<>();

    @Override
    public void add(ItemBasePO item) {
        // No duplicate or null filtering is done, and items keep the order in which they arrived.
        list.add(item);
    }

    @Override
    public boolean merge(FragmentAddResp another) {
        // Concatenates another's list after the current entries without changing another. The
        // result is true in every case.
        list.addAll(another.list);
        return true;
    }

    @Override
    public String toString() {
        return "FragmentAddResp(list=" + list + ")";
    }

}
