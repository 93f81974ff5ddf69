/*
 * Loads the equipment count correction sheet and finds the row that fits an equipment's refine
 * flag and star for a given VIP level.
 */
package com.rennorex.tcg.game.config.item.equip.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.equip.row.EquipBaseRow;
import com.rennorex.tcg.game.config.item.equip.row.EquipNumFixRow;

/**
 * 装备数量修正
 *
 */
@ApiClass(note = "装备数量修正")
public class EquipNumFixSheet extends ESheet<EquipNumFixRow>{

    @Override
    public String getSheetName() {
        return "装备数量修正";
    }

    @Override
    protected EquipNumFixRow buildRow() {
        return new EquipNumFixRow();
    }

    /**
     * Scans in sheet order and returns the first row where vipMin <= vip <= vipMax and both
     * isRefine and star equal the equipment's. For example, vip 5 falls inside a range of 0 to 5,
     * but a star mismatch still skips that row. Returns null if no row fits.
     */
    public EquipNumFixRow findRow(EquipBaseRow equipBaseRow, int vip){
        for(EquipNumFixRow row : getList()){
            if(vip >= row.vipMin && vip <= row.vipMax){
                if(row.isRefine != equipBaseRow.isRefine){
                    continue;
                }
                if(row.star != equipBaseRow.star){
                    continue;
                }
                return row;
            }
        }
        return null;
    }

}
