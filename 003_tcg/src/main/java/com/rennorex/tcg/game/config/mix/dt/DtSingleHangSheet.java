/*
 * Reads the 我的洞天福地 sheet into DtSingleHangRow objects, one new row object for each buildRow call.
 */
package com.rennorex.tcg.game.config.mix.dt;

import com.rennorex.tcg.game.config.ESheet;

public class DtSingleHangSheet extends ESheet<DtSingleHangRow> {
	
	@Override
	public String getSheetName() {
		return "我的洞天福地";
	}

	@Override
	protected DtSingleHangRow buildRow() {
		return new DtSingleHangRow();
	}

}
