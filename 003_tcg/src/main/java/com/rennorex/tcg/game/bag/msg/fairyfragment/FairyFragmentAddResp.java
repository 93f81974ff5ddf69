/*
 * Collects fairy-fragment items added to a player's bag into one notice. add appends a single
 * item, and merge folds in another notice of the same type.
 */
package com.rennorex.tcg.game.bag.msg.fairyfragment;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.item.fairyfragment.FairyFragmentPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

/**
 * 仙器碎片 新增 の 通知
 */
@MsgDef(codec = 1, a = 3, b = 402, //
        from = 0, to = 2, //
        title = "仙器碎片 新增 の 通知", //
        hasContent = true)
public class FairyFragmentAddResp extends ItemAddResp<FairyFragmentAddResp> {

    /**
     * 新增的碎片们
     */
    @ApiField(note = "新增的碎片们", valueClass = FairyFragmentPO.class)
    public List<ItemBasePO> list = new ArrayList<>();

    @Override
    public void add(ItemBasePO item) {
        // Appends with no duplicate or null check and keeps arrival order.
        list.add(item);
    }

    @Override
    public boolean merge(FairyFragmentAddResp another) {
        // Puts another's entries after this one's and leaves another's own list as it was. Returns
        // true in every case.
        list.addAll(another.list);
        return true;
    }

    @Override
    public String toString() {
        return "FairyFragmentAddResp(list=" + list + ")";
    }

}
