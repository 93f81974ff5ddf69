/*
 * Sheet of rune weekly card reward rows, with a lookup that collects the IDs belonging to one
 * group.
 */
package com.rennorex.tcg.game.config.activity.cycle.runecard.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.runecard.row.RuneCardDetailRow;

import java.util.ArrayList;
import java.util.List;

/**
 * 符文周卡详情
 *
 */
@ApiClass(note = "符文周卡详情")
public class RuneCardDetailSheet extends ESheet<RuneCardDetailRow> {
    @Override
    public String getSheetName() {
        return "符文周卡详情";
    }
    @Override
    protected RuneCardDetailRow buildRow() {
        return new RuneCardDetailRow();
    }

    /**
     * Returns the IDs of every row whose group equals the argument, in list order. A group with no
     * rows gives an empty list rather than null, and duplicate IDs are kept as they appear.
     */
    public List<Integer> getItemIds(int group) {
        List<Integer> result = new ArrayList<>();
        for (RuneCardDetailRow row : getList()) {
            if (row.group == group) {
               result.add(row.id);
            }
        }
        return result;
    }
}
