/*
 * Reads the cheat rule sheet into DoubleElevenCheatRow objects and finds a row by count.
 */
package com.rennorex.tcg.game.config.activity.cycle.doubleeleven.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.doubleeleven.row.DoubleElevenCheatRow;

public class DoubleElevenCheatSheet extends ESheet<DoubleElevenCheatRow>{

	@Override
	public String getSheetName() {
		return "作弊规则";
	}

	@Override
	protected DoubleElevenCheatRow buildRow() {
		return new DoubleElevenCheatRow();	
	}
	
	/**
	 * Returns the first row in list order whose times is at least the given count. For example,
	 * with rows at times 3 and 5, a count of 4 gives the 5 row and a count of 6 gives null.
	 */
	public DoubleElevenCheatRow getCheatRow(int times) {
		for(DoubleElevenCheatRow row:getList()) {
			if(row.times >= times) {
				return row;
			}
		}
		return null;
	}
	
}
