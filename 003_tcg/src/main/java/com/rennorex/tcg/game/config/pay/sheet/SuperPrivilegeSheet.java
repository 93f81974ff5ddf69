/*
 * Defines the SuperPrivilegeRow sheet: getSheetName gives its name and buildRow hands the base
 * class a fresh empty row to fill.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.SuperPrivilegeRow;

@ApiClass(note = "超级特权")
public class SuperPrivilegeSheet extends ESheet<SuperPrivilegeRow>{

	@Override
	public String getSheetName() {
		return "超级特权";
	}

	@Override
	protected SuperPrivilegeRow buildRow() {
		return new SuperPrivilegeRow();
	}

}
