/*
 * Holds the level rows of the legions-attack activity; find returns the first row matching level
 * group, room and combat number, or null.
 */
package com.rennorex.tcg.game.config.activity.cycle.legionsattack.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.row.LegionsAttackLevelRow;

public class LegionsAttackLevelSheet extends ESheet<LegionsAttackLevelRow> {

    @Override
    public String getSheetName() {
        return "军团入侵关卡";
    }

    @Override
    protected LegionsAttackLevelRow buildRow() {
        return new LegionsAttackLevelRow();
    }
    
    public LegionsAttackLevelRow find(int levelGroup, int roomId, int combatNum) {
    	// Reads the inherited list field directly, and all three keys must match.
    	for (LegionsAttackLevelRow row : list) {
			if(levelGroup == row.levelGruop && row.roomId ==roomId &&row.combatNum==combatNum) {
				return row;
			}
		}
    	return null;
    }
}
