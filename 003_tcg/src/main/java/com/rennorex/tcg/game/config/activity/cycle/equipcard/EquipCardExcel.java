/*
 * Binds the equipment weekly card workbook to its two sheets, base and detail, and hands them to
 * the loader in that order.
 */
package com.rennorex.tcg.game.config.activity.cycle.equipcard;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.equipcard.sheet.EquipCardBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.equipcard.sheet.EquipCardDetailSheet;

@ApiClass(note = "装备周卡")
public class EquipCardExcel extends EExcel {
    public String getFileName() {
        return "装备周卡.xlsx";
    }

    public EquipCardBaseSheet base = new EquipCardBaseSheet();
    public EquipCardDetailSheet detail = new EquipCardDetailSheet();

    @Override
    public ESheet[] getSheets() {
        // This flag is set on base each time getSheets runs, while detail keeps its default, so
        // the two sheets differ in reload handling.
        base.reloadEnabled = false;

        return new ESheet[]{
                base,
                detail,
        };
    }
}
