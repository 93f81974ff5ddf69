/*
 * Holds the donation rows of the legions-attack activity and offers two linear lookups over the
 * loaded list: one single row by group and id, and every row of a group with a given type.
 */
package com.rennorex.tcg.game.config.activity.cycle.legionsattack.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.row.LegionsAttackDonateRow;

import java.util.ArrayList;
import java.util.List;

public class LegionsAttackDonateSheet extends ESheet<LegionsAttackDonateRow>{

	@Override
	public String getSheetName() {
		return "军团入侵捐献分组";
	}

	@Override
	protected LegionsAttackDonateRow buildRow() {
		return new LegionsAttackDonateRow();
	}
	
	/**
	 * Returns the first row in list order that matches both keys, or null when there is none.
	 */
	public LegionsAttackDonateRow getRowByGroupAndTid(int donateGroup, int tid){
		for (LegionsAttackDonateRow row : getList()) {
			if (row.donateGroup == donateGroup && row.id == tid) {
				return row;
			}
		}
		return null;
	}
	
	/**
	 * Always returns a new list, empty when nothing matches, so callers never get null.
	 */
	public List<LegionsAttackDonateRow> getRowsByGroupAndType(int group, int type){
		List<LegionsAttackDonateRow> rows = new ArrayList<>();
		for (LegionsAttackDonateRow row : getList()) {
			if (row.donateGroup == group && row.type == type) {
				rows.add(row);
			}
		}
		return rows;
	}

}
