/*
 * Collects collection items newly added to a master into one notice. Add appends a single item,
 * and merge folds another pending notice into this one.
 */
package com.rennorex.tcg.game.bag.msg.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.item.collectionItem.CollectionItemPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

/**
 * 藏品 新增 の 通知
 */
@MsgDef(codec = 1, a = 3, b = 72,title = "藏品 新增 の 通知",from = 2, to = 0, hasContent = true)
public class CollectionItemAddResp extends ItemAddResp<CollectionItemAddResp> {
    @ApiField(note = "新增的藏品s", valueClass = CollectionItemPO.class)
    public List<ItemBasePO> list = new ArrayList<>();

    @Override
    public void add(ItemBasePO item) {
        list.add(item);
    }

    /**
     * Always accepts the other notice. Its items are appended after this one's in their order,
     * with no check for duplicates.
     */
    @Override
    public boolean merge(CollectionItemAddResp another) {
        list.addAll(another.list);
        return true;
    }

    @Override
    public String toString() {
        return "CollectionItemAddResp(list=" + list + ")";
    }
}
