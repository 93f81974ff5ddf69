/*
 * Binds the purchase-count reward sheet to ESheet: getSheetName gives its title and buildRow a
 * fresh row for each record; it adds no lookups of its own.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.two.row.CycleZoneLimitRewardRow;

@ApiClass(note = "全服限购活动次数奖励")
public class CycleZoneLimitRewardSheet extends ESheet<CycleZoneLimitRewardRow> {
    @Override
    public String getSheetName() {
        return "全服限购活动次数奖励";
    }

    @Override
    protected CycleZoneLimitRewardRow buildRow() {
        return new CycleZoneLimitRewardRow();
    }
}
