/*
 * Loads the enchant attribute group probability sheet and picks one group row at random from those
 * whose groupId falls inside a given range.
 */
package com.rennorex.tcg.game.config.item.equip.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.equip.row.EnchantAttrGroupRow;
import com.rennorex.tcg.game.util.random.RWList;

/**
 * 附魔属性分组概率
 *
 */
@ApiClass(note = "附魔属性分组概率")
public class EnchantAttrGroupSheet extends ESheet<EnchantAttrGroupRow>{

    @Override
    public String getSheetName() {
        return "附魔属性分组概率";
    }

    @Override
    protected EnchantAttrGroupRow buildRow() {
        return new EnchantAttrGroupRow();
    }

    /**
     * Builds a new candidate list on each call. Both bounds are inclusive, so groupMin 2 and
     * groupMax 4 admit groupIds 2, 3 and 4. Each matching row is added as row.copy().
     */
    public EnchantAttrGroupRow randomGroup(int groupMin, int groupMax){
        RWList<EnchantAttrGroupRow> rwList = new RWList<>();
        for(EnchantAttrGroupRow row : getList()){
            if(row.groupId >= groupMin && row.groupId <= groupMax){
                rwList.add(row.copy());
            }
        }
        // setup is called once, after every candidate has been added and before get draws.
        rwList.setup();
        return rwList.get();
    }

}
