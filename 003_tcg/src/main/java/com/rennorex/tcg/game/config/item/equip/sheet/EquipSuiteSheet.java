/*
 * Loads the equipment suite sheet and looks up a suite row by type and num.
 */
package com.rennorex.tcg.game.config.item.equip.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.equip.row.EquipSuiteRow;

/**
 * 装备套装
 *
 */
@ApiClass(note = "装备套装")
public class EquipSuiteSheet extends ESheet<EquipSuiteRow>{

    @Override
    public String getSheetName() {
        return "装备套装";
    }

    @Override
    protected EquipSuiteRow buildRow() {
        return new EquipSuiteRow();
    }

    /**
     * Returns the first row, in sheet order, whose type and num both match, or null when no row
     * matches.
     */
    public EquipSuiteRow find(int type, int num){
        for(EquipSuiteRow row : getList()){
            if(row.type == type && row.num == num){
                return row;
            }
        }
        return null;
    }

}
