/*
 * Outbound notice that carries newly added runes. Items are collected one at a time through add.
 * Two pending notices of this type can be folded together by merge, which appends the other
 * notice's whole list to this one and always returns true.
 */
package com.rennorex.tcg.game.bag.msg.rune;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.item.rune.RunePO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

@MsgDef(codec = 1, a = 3, b = 52 ,from = 2, to = 0, title = "符文 新增 の 通知", hasContent = true)
public class RuneAddResp extends ItemAddResp<RuneAddResp> {

    public RuneAddResp() {}

    @ApiField(note = "新增的符文们", valueClass = RunePO.class)
    public List<ItemBasePO> list = new ArrayList<>();

    @Override
    public void add(ItemBasePO item) {
        list.add(item);
    }

    @Override
    public boolean merge(RuneAddResp another) {
        list.addAll(another.list);
        return true;
    }
}
