package com.rennorex.tcg.game.config.farm.zoneboss.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.farm.zoneboss.row.ZoneBossBaseRow;

public class ZoneBossBaseSheet extends ESheet<ZoneBossBaseRow> {

    @Override
    public String getSheetName() {
        return "地区BOSS基础";
    }

    @Override
    protected ZoneBossBaseRow buildRow() {
        return new ZoneBossBaseRow();
    }

    /**
     * The first row, in sheet order, whose parsed window holds now (both ends inside), or null.
     */
    public ZoneBossBaseRow getRowByTime(long now) {
        for (ZoneBossBaseRow row : getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
