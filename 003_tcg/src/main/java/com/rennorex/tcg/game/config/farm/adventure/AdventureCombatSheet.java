/*
 * Sheet 冒险关卡 of the adventure workbook; buildRow supplies an empty AdventureCombatRow for each row
 * to parse.
 */
package com.rennorex.tcg.game.config.farm.adventure;

import com.rennorex.tcg.game.config.ESheet;

public class AdventureCombatSheet extends ESheet<AdventureCombatRow> {

    @Override
    public String getSheetName() {
        return "冒险关卡";
    }

    @Override
    protected AdventureCombatRow buildRow() {
        return new AdventureCombatRow();
    }
}
