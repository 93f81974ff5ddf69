/*
 * Binds one workbook file to its four sheets: base, type, call and cheat. Type rows point to call
 * groups, which pick weighted rewards, while cheat rows set guaranteed rewards per summon type.
 * getSheets exposes the same instances that the public fields hold.
 */
package com.rennorex.tcg.game.config.activity.cycle.turkey;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.turkey.sheet.TurkeyBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.turkey.sheet.TurkeyCallSheet;
import com.rennorex.tcg.game.config.activity.cycle.turkey.sheet.TurkeyCheatSheet;
import com.rennorex.tcg.game.config.activity.cycle.turkey.sheet.TurkeyTypeSheet;

/**
 * @Description: 感恩节
 */

public class TurkeyExcel extends EExcel {
    public TurkeyBaseSheet base = new TurkeyBaseSheet();
    public TurkeyTypeSheet type = new TurkeyTypeSheet();
    public TurkeyCallSheet call = new TurkeyCallSheet();
    public TurkeyCheatSheet cheat = new TurkeyCheatSheet();

    @Override
    public String getFileName() {
        return "感恩节活动.xlsx";
    }

    /**
     * The returned order is base, type, call, cheat. A new array is made on each call around the
     * same sheet objects.
     */
    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{
                base,
                type,
                call,
                cheat,
        };
    }
}
