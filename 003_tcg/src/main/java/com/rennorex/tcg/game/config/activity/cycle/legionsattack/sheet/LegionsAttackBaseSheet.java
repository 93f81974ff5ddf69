/*
 * Holds the base rows of the legions-attack activity. getRowByTime scans the loaded rows in list
 * order and returns the first whose time window contains the given time, or null when none does.
 */
package com.rennorex.tcg.game.config.activity.cycle.legionsattack.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.row.LegionsAttackBaseRow;

public class LegionsAttackBaseSheet extends ESheet<LegionsAttackBaseRow> {

    @Override
    public String getSheetName() {
        return "军团入侵基础";
    }

    @Override
    protected LegionsAttackBaseRow buildRow() {
        return new LegionsAttackBaseRow();
    }
    
    public LegionsAttackBaseRow getRowByTime(long now) {
    	for (LegionsAttackBaseRow row : getList()) {
    		// The start and end bounds are inclusive, but the openDayTime bound is strict, so a
    		// time exactly equal to openDayTime never matches.
    		if (now >= row.startTime && now <= row.endTime && now > row.openDayTime) {
    			return row;
    		}
    	}
    	return null;
    }
}
