/*
 * Declares a config sheet of reward rows: it supplies only the sheet name and a factory for empty
 * rows, with no lookup or post-load step.
 */
package com.rennorex.tcg.game.config.activity.cycle.birthchartcall.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row.BirthchartCallUpRewardRow;

@ApiClass(note = "兽魂UP祈祷奖励")
public class BirthChartCallUpRewardSheet extends ESheet<BirthchartCallUpRewardRow> {
    @Override
    public String getSheetName() {
        return "兽魂UP祈祷奖励";
    }

    @Override
    protected BirthchartCallUpRewardRow buildRow() {
        return new BirthchartCallUpRewardRow();
    }
}
