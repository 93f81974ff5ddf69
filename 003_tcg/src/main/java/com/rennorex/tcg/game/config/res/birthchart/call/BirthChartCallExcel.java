/*
 * Groups four prayer sheets of one workbook: base, change, reward and cheat. The constructor
 * creates each sheet once, and getSheets returns them in that fixed order. Code that reads the
 * fields and code that walks the array reach the same sheet objects.
 */
package com.rennorex.tcg.game.config.res.birthchart.call;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.birthchart.call.sheet.BirthChartCallBaseSheet;
import com.rennorex.tcg.game.config.res.birthchart.call.sheet.BirthChartCallChangeSheet;
import com.rennorex.tcg.game.config.res.birthchart.call.sheet.BirthChartCallCheatSheet;
import com.rennorex.tcg.game.config.res.birthchart.call.sheet.BirthChartCallRewardSheet;

@ApiClass(note = "命格祈祷")
public class BirthChartCallExcel extends EExcel {

    public String getFileName(){
        return "命格祈祷.xlsx";
    }

    public BirthChartCallBaseSheet base;
    public BirthChartCallChangeSheet change;
    public BirthChartCallRewardSheet reward;
    public BirthChartCallCheatSheet cheat;

    public BirthChartCallExcel(){
        base = new BirthChartCallBaseSheet();
        change = new BirthChartCallChangeSheet();
        reward = new BirthChartCallRewardSheet();
        cheat = new BirthChartCallCheatSheet();
    }

    /**
     * Each call builds a new array, so changing it does not replace the fields.
     */
    public ESheet[] getSheets() {
        return new ESheet[]{base, change, reward, cheat};
    }
}
