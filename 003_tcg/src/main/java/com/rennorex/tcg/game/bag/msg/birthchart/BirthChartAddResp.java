/*
 * Gathers new BirthChartPO items into one outbound notice: add appends a single item, and merge
 * appends another notice's whole list after its own.
 */
package com.rennorex.tcg.game.bag.msg.birthchart;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(
        codec = 1,
        a = 3,
        b = 62,
        from = 2,
        to = 0,
        title = "兽魂 新增 の 通知",
        hasContent = true)
public class BirthChartAddResp extends ItemAddResp <BirthChartAddResp> {
    @ApiField(valueClass = BirthChartPO.class, note = "新增的兽魂们")
    public List<ItemBasePO> list = new ArrayList<>();

    @Override
    public void add(ItemBasePO itemBasePO) {
        list.add(itemBasePO);
    }

    @Override
    public boolean merge(BirthChartAddResp birthChartAddResp) {
        list.addAll(birthChartAddResp.list);
        // Merging never refuses and keeps duplicates, so an item present in both lists is sent
        // twice.
        return true;
    }
}
