/*
 * Binds the workbook 冒险.xlsx to its two sheets, stage income and online rewards. getSheets returns
 * them in that order, and the public fields let callers reach each sheet directly.
 */
package com.rennorex.tcg.game.config.farm.adventure;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "冒险推图")
public class AdventureExcel extends EExcel {

    public AdventureCombatSheet combat = new AdventureCombatSheet();
    public OnlineRewardSheet onlineReward = new OnlineRewardSheet();

    @Override
    public String getFileName() {
        return "冒险.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{combat, onlineReward};
    }
}
