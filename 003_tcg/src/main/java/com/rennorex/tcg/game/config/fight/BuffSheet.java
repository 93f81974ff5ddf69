/*
 * Maps the "buff" sheet to BuffRow, handing out a new row from buildRow.
 */
package com.rennorex.tcg.game.config.fight;

import com.rennorex.tcg.game.config.ESheet;

public class BuffSheet extends ESheet<BuffRow> {

	@Override
	public String getSheetName() {
		return "buff";
	}

	@Override protected BuffRow buildRow(){return new BuffRow();}
}
