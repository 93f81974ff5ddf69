/*
 * Binds the workbook file to its two sheets, the base activity rows and the reward rows.
 */
package com.rennorex.tcg.game.config.activity.cycle.accpay;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.accpay.sheet.CycleAccPayRwdSheet;
import com.rennorex.tcg.game.config.activity.cycle.accpay.sheet.CycleAccPaySheet;

@ApiClass(note = "积天豪礼")
public class CycleAccPayExcel extends EExcel {

    public String getFileName() {
        return "积天豪礼.xlsx";
    }

    public CycleAccPaySheet base = new CycleAccPaySheet();
    public CycleAccPayRwdSheet reward = new CycleAccPayRwdSheet();

    public ESheet[] getSheets() {
        // Each call sets reloadEnabled to false on the base sheet only; the reward sheet keeps its
        // own setting.
        base.reloadEnabled = false;
        return new ESheet[]{base, reward};
    }
}
