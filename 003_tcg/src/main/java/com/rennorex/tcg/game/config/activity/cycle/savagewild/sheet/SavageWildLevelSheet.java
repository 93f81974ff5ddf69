/*
 * Holds the rows of the 莽荒纪关卡 sheet, keyed by activity group, saint id and level. Its lookups
 * build a level's reward for a chosen buff index, find the level that follows a given one, and
 * read a group's buff value. The lookups that stop early rely on the rows being ordered by
 * ascending activityGroupId.
 */
package com.rennorex.tcg.game.config.activity.cycle.savagewild.sheet;

import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.savagewild.row.SavageWildLevelRow;
import com.rennorex.tcg.game.config.d.GDSavageWild;

public class SavageWildLevelSheet extends ESheet<SavageWildLevelRow>{

	@Override
	public String getSheetName() {
		return "莽荒纪关卡";
	}

	@Override
	protected SavageWildLevelRow buildRow() {
		return new SavageWildLevelRow();
	}

	/**
	 * Returns null when no row matches the group, level and saint; otherwise only the first
	 * matching row is used.
	 */
	public MixRes getRewardByGroupIdAndLevelAndSaintIdAndBuffId(int groupId, int level, int saintId, int buffIdx) {
		MixRes mixRes = null;
		for (SavageWildLevelRow row : getList()) {
			if (row.activityGroupId == groupId && row.level == level && row.saintId == saintId) {
				mixRes = new MixRes();
				mixRes.addList(row.reward1);
				// Lower buff indexes keep more rewards. reward1 is always added, and buffIdx 1
				// yields reward1, reward3 and reward4. Index 3, or any value outside 0..3, yields
				// reward1 alone.
				if (buffIdx == 0) {
					mixRes.addList(row.reward2);
				}
				if (buffIdx == 0 || buffIdx == 1) {
					mixRes.addList(row.reward3);
				}
				if (buffIdx == 0 || buffIdx == 1 || buffIdx == 2) {
					mixRes.addList(row.reward4);
				}
				return mixRes;
			}
		}
		return mixRes;
	}

    /**
     * Tries level + 1 for the same saint first, then the next saint's INIT_LEVEL row, and returns
     * null when neither exists in the group.
     */
    public SavageWildLevelRow getNextLevelRow(int groupId, int saintId, int level) {
		for (SavageWildLevelRow row : getList()) {
			if (row.activityGroupId == groupId && row.saintId == saintId && row.level == level + 1) {
				return row;
			}
			// The scan stops at the first row of a higher group, so rows of this group placed
			// after it are never seen.
			if (row.activityGroupId > groupId) {
				break;
			}
		}
		// Runs only when the saint has no level + 1, moving on to saintId + 1 at its starting
		// level.
		for (SavageWildLevelRow row : getList()) {
			if (row.activityGroupId == groupId && row.saintId == saintId + 1 && row.level == GDSavageWild.INIT_LEVEL) {
				return row;
			}
			if (row.activityGroupId > groupId) {
				break;
			}
		}
		return null;
    }

	/**
	 * Reads the buff from the first row of the group. It returns 0 when the group is absent, and
	 * also for a buffIdx outside 0..3, since such an index returns nothing and the loop runs on to
	 * a later group or the end.
	 */
	public int getBuffByGroupIdAndBuffIdx(int groupId, int buffIdx) {
		for (SavageWildLevelRow row : getList()) {
			if (row.activityGroupId == groupId) {
				if (buffIdx == 0) {
					return row.buff1;
				} else if (buffIdx == 1) {
					return row.buff2;
				} else if (buffIdx == 2) {
					return row.buff3;
				} else if (buffIdx == 3) {
					return row.buff4;
				}
			}
			if (row.activityGroupId > groupId) {
				break;
			}
		}
		return 0;
	}
}
