/*
 * Describes the hero call workbook: its file name and the type, group and cheat sheets, which
 * getSheets returns in that order.
 */
package com.rennorex.tcg.game.config.res.hero.call;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "英雄召唤")
public class HeroCallExcel extends EExcel {

    public String getFileName() {
        return "英雄召唤.xlsx";
    }

    public HeroCallTypeSheet type = new HeroCallTypeSheet();
    public HeroCallGroupSheet group = new HeroCallGroupSheet();
    public HeroCallCheatSheet cheat = new HeroCallCheatSheet();

    public ESheet[] getSheets() {
        // The array is new on each call, but it holds the same sheet instances, so the data loaded
        // into them stays reachable through these fields.
        return new ESheet[]{type, group, cheat};
    }

}
