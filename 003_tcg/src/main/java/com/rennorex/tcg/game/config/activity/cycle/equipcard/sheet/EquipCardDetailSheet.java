/*
 * Holds the equip-card detail rows and collects the ids that belong to one group.
 */
package com.rennorex.tcg.game.config.activity.cycle.equipcard.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.equipcard.row.EquipCardDetailRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "装备周卡详情")
public class EquipCardDetailSheet extends ESheet<EquipCardDetailRow> {

    @Override
    public String getSheetName() {
        return "装备周卡详情";
    }

    @Override
    protected EquipCardDetailRow buildRow() {
        return new EquipCardDetailRow();
    }

    /**
     * Scans every row and keeps, in list order, the ids whose group equals the argument; an
     * unknown group yields an empty mutable list rather than null, so callers need no null check.
     */
    public List<Integer> getItemIds(int group) {
        List<Integer> ids = new ArrayList<>();
        for (EquipCardDetailRow row : getList()) {
            if (row.group == group) {
                ids.add(row.id);
            }
        }
        return ids;
    }
}
