/*
 * Holds the rows of the 关卡基础 sheet and finds one of them by activity group and saint id with a
 * linear scan.
 */
package com.rennorex.tcg.game.config.activity.cycle.savagewild.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.savagewild.row.SavageWildLevelBaseRow;

public class SavageWildLevelBaseSheet extends ESheet<SavageWildLevelBaseRow>{

	@Override
	public String getSheetName() {
		return "关卡基础";
	}

	@Override
	protected SavageWildLevelBaseRow buildRow() {
		return new SavageWildLevelBaseRow();
	}

	/**
	 * Both ids must match; the first such row in sheet order wins, and null means no row matched.
	 */
	public SavageWildLevelBaseRow getRowByGroupIdAndSaintId(int groupId, int saintId) {
		for (SavageWildLevelBaseRow savageWildLevelBaseRow : getList()) {
			if (savageWildLevelBaseRow.activityGroupId == groupId && savageWildLevelBaseRow.saintId == saintId) {
				return savageWildLevelBaseRow;
			}
		}
		return null;
	}
}
