/*
 * Loads the enchant attribute sheet and draws one attribute row at random from a single group,
 * skipping types already in a caller's set.
 */
package com.rennorex.tcg.game.config.item.equip.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.equip.row.EnchantAttrRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.Set;

/**
 * 附魔属性
 *
 */
@ApiClass(note = "附魔属性")
public class EnchantAttrSheet extends ESheet<EnchantAttrRow>{

    @Override
    public String getSheetName() {
        return "附魔属性";
    }

    @Override
    protected EnchantAttrRow buildRow() {
        return new EnchantAttrRow();
    }

    /**
     * Candidates are rows whose groupId equals group and whose type is absent from typeSet. With
     * typeSet {3}, a type-3 row in the group is never drawn. The list is rebuilt on each call, and
     * setup runs before get.
     */
    public EnchantAttrRow randomAttr(int group, Set<Integer> typeSet){
        RWList<EnchantAttrRow> rwList = new RWList<>();
        for(EnchantAttrRow row : getList()){
            if(row.groupId == group && !typeSet.contains(row.type)){
                rwList.add(row.copy());
            }
        }
        rwList.setup();
        return rwList.get();
    }

}
