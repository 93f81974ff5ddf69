/*
 * Gathers new EquipPO items into one outbound notice: add appends a single item, and merge appends
 * another notice's whole list after its own.
 */
package com.rennorex.tcg.game.bag.msg.equip;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.msg.MsgDef;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

@ToString
@MsgDef(
        codec = 1,
        a = 3,
        b = 22,
        from = 2,
        to = 0,
        title = "装备 新增 の 通知",
        hasContent = true)
public class EquipAddResp extends ItemAddResp <EquipAddResp> {
    @ApiField(valueClass = EquipPO.class, note = "新增的装备们")
    public List<ItemBasePO> list = new ArrayList<>();

    @Override
    public void add(ItemBasePO itemBasePO) {
        list.add(itemBasePO);
    }

    @Override
    public boolean merge(EquipAddResp equipAddResp) {
        list.addAll(equipAddResp.list);
        // Merging never refuses and keeps duplicates, so combining notices only grows the list, in
        // call order.
        return true;
    }
}
