/*
 * Maps the "阵法配置" sheet to PositionRow through buildRow.
 */
package com.rennorex.tcg.game.config.fight;

import com.rennorex.tcg.game.config.ESheet;

public class PositionSheet extends ESheet<PositionRow> {

	@Override
	public String getSheetName() {
		return "阵法配置";
	}
	@Override protected PositionRow buildRow(){return new PositionRow();}
}
