/*
 * Describes one workbook with a base sheet and a sheet of reward rows keyed by a times count. Both
 * sheets are created with the instance and handed out by getSheets in that order.
 */
package com.rennorex.tcg.game.config.activity.cycle.doubleeleven;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.doubleeleven.sheet.DoubleElevenBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.doubleeleven.sheet.DoubleElevenCheatSheet;

public class DoubleElevenExcel extends EExcel {

    public String getFileName() {
        return "幸运盲盒.xlsx";
    }

    public DoubleElevenBaseSheet base = new DoubleElevenBaseSheet();
    public DoubleElevenCheatSheet cheat = new DoubleElevenCheatSheet();

    public ESheet[] getSheets() {
        return new ESheet[]{this.base,  this.cheat};
    }

}
