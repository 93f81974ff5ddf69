/*
 * Binds the equipment sheet by name and supplies a new EquipBaseRow for each row the ESheet base
 * parses.
 */
package com.rennorex.tcg.game.config.item.equip.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.equip.row.EquipBaseRow;

/**
 * 装备表
 *
 */
public class EquipBaseSheet extends ESheet<EquipBaseRow> {

    @Override
    public String getSheetName() {
        return "装备表";
    }

    @Override
    protected EquipBaseRow buildRow() {
        return new EquipBaseRow();
    }
}
