/*
 * Holds the equip-card base rows and finds the one whose time window covers a given timestamp.
 */
package com.rennorex.tcg.game.config.activity.cycle.equipcard.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.equipcard.row.EquipCardBaseRow;

@ApiClass(note = "装备周卡活动基础")
public class EquipCardBaseSheet extends ESheet<EquipCardBaseRow> {

    @Override
    public String getSheetName() {
        return "装备周卡基础";
    }

    @Override
    protected EquipCardBaseRow buildRow() {
        return new EquipCardBaseRow();
    }


    /**
     * Returns the first row in list order with startTime <= time <= endTime, both ends inclusive,
     * or null when none matches.
     */
    public EquipCardBaseRow getRowByTime(long time) {
        for (EquipCardBaseRow row : getList()) {
            if (time >= row.startTime && time <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
