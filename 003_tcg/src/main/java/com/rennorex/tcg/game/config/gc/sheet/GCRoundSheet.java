/*
 * Names the knockout round sheet and supplies a fresh GCRoundRow for each row the sheet builds.
 */
package com.rennorex.tcg.game.config.gc.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.gc.row.GCRoundRow;

@ApiClass(note = "组队冠军赛淘汰赛轮次")
public class GCRoundSheet extends ESheet<GCRoundRow> {

	@Override
	public String getSheetName() {
		return "组队冠军赛淘汰赛轮次";
	}

	@Override
	protected GCRoundRow buildRow() {
		return new GCRoundRow();
	}
}
