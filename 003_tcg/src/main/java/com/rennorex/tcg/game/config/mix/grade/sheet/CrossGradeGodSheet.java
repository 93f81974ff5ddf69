/*
 * Binds the 天级榜奖励 sheet to CrossGradeGodRow and supplies a new row object through buildRow.
 */
package com.rennorex.tcg.game.config.mix.grade.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.grade.row.CrossGradeGodRow;

public class CrossGradeGodSheet extends ESheet<CrossGradeGodRow> {

	@Override
	public String getSheetName() {
		return "天级榜奖励";
	}

	@Override
	protected CrossGradeGodRow buildRow() {
		return new CrossGradeGodRow();
	}
}
