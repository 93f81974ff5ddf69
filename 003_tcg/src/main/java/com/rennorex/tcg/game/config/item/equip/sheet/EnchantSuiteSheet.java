/*
 * Loads the enchant suite sheet and looks up a suite row by its type and num.
 */
package com.rennorex.tcg.game.config.item.equip.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.equip.row.EnchantSuiteRow;

/**
 * 附魔套装
 *
 */
@ApiClass(note = "附魔套装")
public class EnchantSuiteSheet extends ESheet<EnchantSuiteRow>{

    @Override
    public String getSheetName() {
        return "附魔套装";
    }

    @Override
    protected EnchantSuiteRow buildRow() {
        return new EnchantSuiteRow();
    }

    /**
     * Scans the rows in sheet order and returns the first one matching both type and num. It
     * returns null when none match, so callers must handle null.
     */
    public EnchantSuiteRow find(int type, int num){
        for(EnchantSuiteRow row : getList()){
            if(row.type == type && row.num == num){
                return row;
            }
        }
        return null;
    }

}
