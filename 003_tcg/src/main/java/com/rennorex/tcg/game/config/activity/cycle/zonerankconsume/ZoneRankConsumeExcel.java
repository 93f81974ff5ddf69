/*
 * Binds one workbook file to its base and reward sheets, exposing them as public fields and
 * returning them through getSheets.
 */
package com.rennorex.tcg.game.config.activity.cycle.zonerankconsume;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.zonerankconsume.sheet.ZoneRankConsumeBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.zonerankconsume.sheet.ZoneRankConsumeRewardSheet;

public class ZoneRankConsumeExcel extends EExcel {

    @Override
    public String getFileName() {
        return "命理大师.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        // The fields are declared below but set at construction, so both are non-null here. No
        // reload flag is changed, unlike the weekly-limit workbook.
        return new ESheet[]{
                base
                , reward
        };
    }

    public ZoneRankConsumeBaseSheet   base   = new ZoneRankConsumeBaseSheet();
    public ZoneRankConsumeRewardSheet reward = new ZoneRankConsumeRewardSheet();

}
