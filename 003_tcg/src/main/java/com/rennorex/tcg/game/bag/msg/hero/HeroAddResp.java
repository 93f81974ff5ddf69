/*
 * Gathers hero items added to a player into one notice. add takes one item at a time, and merge
 * absorbs the list of another HeroAddResp.
 */
package com.rennorex.tcg.game.bag.msg.hero;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.bag.msg.ItemAddResp;
import com.rennorex.tcg.game.item.ItemBasePO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

/**
 * 英雄 新增 の 通知
 */
@MsgDef(codec = 1, a = 3, b = 12, //
        from = 2, to = 0, //
        title = "英雄 新增 の 通知", //
        hasContent = true)
public class HeroAddResp extends ItemAddResp<HeroAddResp> {

    /**
     * 新增的英雄们
     */
    @ApiField(note = "新增的英雄们", valueClass = HeroPO.class)
    public List<ItemBasePO> list = new ArrayList<>();
    
    @Override
    public void add(ItemBasePO item) {
        // No duplicate or null check is made, and arrival order is kept.
        list.add(item);
    }

    @Override
    public boolean merge(HeroAddResp another) {
        // another's heroes follow the current ones, and another keeps its own list. Returns true
        // in every case.
        list.addAll(another.list);
        return true;
    }

    @Override
    public String toString() {
        return "HeroAddResp(list=" + list + ")";
    }
    
}
