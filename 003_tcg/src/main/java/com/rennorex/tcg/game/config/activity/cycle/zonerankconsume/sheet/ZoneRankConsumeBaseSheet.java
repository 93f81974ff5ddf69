/*
 * Sheet of base rows, used to find which activity window contains a given moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.zonerankconsume.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.zonerankconsume.row.ZoneRankConsumeBaseRow;

/***
 * @note 本服消耗排行基础
 */
@ApiClass(note = "本服消耗排行基础")
public class ZoneRankConsumeBaseSheet extends ESheet<ZoneRankConsumeBaseRow> {

    @Override
    public String getSheetName() {
        return "命理大师基础";
    }

    @Override
    protected ZoneRankConsumeBaseRow buildRow() {
        return new ZoneRankConsumeBaseRow();
    }

    /**
     * Returns the first row in list order whose inclusive window holds now, or null when none
     * does. The windows are set by parseTime, so before it runs only now equal to 0 can match. A
     * now equal to endTime still matches.
     */
    public ZoneRankConsumeBaseRow getRowByTime(long now) {
        for (ZoneRankConsumeBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
