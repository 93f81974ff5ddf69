/*
 * Names the base sheet, builds empty base rows for it, and finds the row whose time window
 * contains a given instant.
 */
package com.rennorex.tcg.game.config.activity.cycle.rankconsume.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.rankconsume.row.RankConsumeBaseRow;

@ApiClass(note = "跨服元宝排行基础")
public class RankConsumeBaseSheet extends ESheet<RankConsumeBaseRow> {
    @Override
    public String getSheetName() {
        return "跨服元宝排行基础";
    }

    @Override
    protected RankConsumeBaseRow buildRow() {
        return new RankConsumeBaseRow();
    }

    public RankConsumeBaseRow getRowByTime(long now) {
        // Both ends are inclusive and the first match in list order wins; the result is null if no
        // row covers now.
        for (RankConsumeBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
