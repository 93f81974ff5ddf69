/*
 * Config sheet of national-battle base rows, built one row object per record through buildRow,
 * with a lookup for the row active at a given time.
 */
package com.rennorex.tcg.game.config.activity.cycle.nationalbattle.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.nationalbattle.row.NationalBattleBaseRow;

public class NationalBattleBaseSheet extends ESheet<NationalBattleBaseRow> {

    @Override
    public String getSheetName() {
        return "国庆大作战基础";
    }

    @Override
    protected NationalBattleBaseRow buildRow() {
        return new NationalBattleBaseRow();
    }

    /**
     * Returns the first row in list order that is enabled and whose inclusive window from
     * realStartTime to continueDayTime holds now; returns null when none matches.
     */
    public NationalBattleBaseRow getRowByTime(long now){
        for(NationalBattleBaseRow row : getList()){
            if(now >= row.realStartTime && now <= row.continueDayTime && row.enabled){
                return row;
            }
        }
        return null;
    }
}
