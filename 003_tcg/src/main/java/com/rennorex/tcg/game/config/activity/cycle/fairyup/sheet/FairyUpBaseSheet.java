/*
 * Holds the FairyUp base rows and finds the row whose time window covers a given moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.fairyup.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.fairyup.row.FairyUpBaseRow;

public class FairyUpBaseSheet extends ESheet<FairyUpBaseRow>{
	@Override
	public String getSheetName() {
		return "仙器UP基础";
	}
	@Override
	protected FairyUpBaseRow buildRow() {
		return new FairyUpBaseRow();
	}
	/**
	 * Rows are checked in list order and both ends of the window are inclusive, so overlapping
	 * windows go to the earlier row; null means no row covers now.
	 */
	public FairyUpBaseRow getRowByTime(long now) {
		for(FairyUpBaseRow row:getList()) {
			if(now>=row.startTime&&now<=row.endTime) {
				return row;
			}
		}
		return null;
	}
}
