/*
 * Names the phase sheet and supplies a fresh GCPeriodRow for each row the sheet builds.
 */
package com.rennorex.tcg.game.config.gc.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.gc.row.GCPeriodRow;

@ApiClass(note = "组队冠军赛阶段")
public class GCPeriodSheet extends ESheet<GCPeriodRow> {

	@Override
	public String getSheetName() {
		return "组队冠军赛阶段";
	}

	@Override
	protected GCPeriodRow buildRow() {
		return new GCPeriodRow();
	}
}
