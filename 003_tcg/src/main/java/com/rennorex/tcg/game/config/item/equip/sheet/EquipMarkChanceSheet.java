/*
 * Loads the refine-compose mark chance sheet and maps a mark count to its chance.
 */
package com.rennorex.tcg.game.config.item.equip.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.equip.row.EquipMarkChanceRow;

/**
 * 精炼合成印记概率
 *
 */
@ApiClass(note = "精炼合成印记概率")
public class EquipMarkChanceSheet extends ESheet<EquipMarkChanceRow> {

    @Override
    public String getSheetName() {
        return "精炼合成印记概率";
    }

    @Override
    protected EquipMarkChanceRow buildRow() {
        return new EquipMarkChanceRow();
    }

    /**
     * Returns the chance of the first row whose markNum equals markNum. A count with no row yields
     * 0, which cannot be told apart from a row whose chance is 0.
     */
    public double getChanceByMarkNum(int markNum) {
        for (EquipMarkChanceRow row : getList()) {
            if (row.markNum == markNum) {
                return row.chance;
            }
        }
        return 0;
    }

}
