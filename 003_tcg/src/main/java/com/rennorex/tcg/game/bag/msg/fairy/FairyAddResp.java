/*
 * Gathers new FairyPO items into one outbound notice: add appends a single item, and merge appends
 * another notice's whole list after its own.
 */
package com.rennorex.tcg.game.bag.msg.fairy;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.item.fairy.FairyPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

@ToString
@MsgDef(
        codec = 1,
        a = 3,
        b = 302,
        from = 2,
        to = 0,
        title = "仙器 新增 の 通知",
        hasContent = true)
public class FairyAddResp extends ItemAddResp <FairyAddResp> {
    @ApiField(valueClass = FairyPO.class, note = "新增的仙器们")
    public List<ItemBasePO> list = new ArrayList<>();

    @Override
    public void add(ItemBasePO itemBasePO) {
        list.add(itemBasePO);
    }

    @Override
    public boolean merge(FairyAddResp fairyAddResp) {
        list.addAll(fairyAddResp.list);
        // Merging never refuses and keeps duplicates, so an item present in both lists is sent
        // twice.
        return true;
    }
}
