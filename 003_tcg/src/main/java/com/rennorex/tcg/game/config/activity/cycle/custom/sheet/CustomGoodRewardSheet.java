/*
 * Binds the 私人定制奖励池 sheet to CustomGoodRewardRow. It only supplies the sheet name and a fresh row
 * for each parsed line.
 */
package com.rennorex.tcg.game.config.activity.cycle.custom.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.custom.row.CustomGoodRewardRow;

@ApiClass(note = "私人定制奖励池")
public class CustomGoodRewardSheet extends ESheet<CustomGoodRewardRow> {
    @Override
    public String getSheetName() {
        return "私人定制奖励池";
    }

    @Override
    protected CustomGoodRewardRow buildRow() {
        return new CustomGoodRewardRow();
    }
}
