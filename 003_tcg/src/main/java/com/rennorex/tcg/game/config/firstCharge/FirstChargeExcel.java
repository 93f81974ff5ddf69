/*
 * Describes the first-charge workbook by giving its file name and the sheet objects to load from
 * it. getSheets returns the base sheet first and the reward sheet second.
 */
package com.rennorex.tcg.game.config.firstCharge;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.firstCharge.sheet.FirstChargeBaseSheet;
import com.rennorex.tcg.game.config.firstCharge.sheet.FirstChargeRewardSheet;

@ApiClass(note = "超值首充表")
public class FirstChargeExcel extends EExcel {
    public String getFileName() {
        return "超值首充.xlsx";
    }

    public FirstChargeBaseSheet base = new FirstChargeBaseSheet();
    public FirstChargeRewardSheet reward = new FirstChargeRewardSheet();

    public ESheet[] getSheets() {
        return new ESheet[]{
                base,
                reward,
        };
    }
}
