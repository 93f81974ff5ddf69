/*
 * Loads the hero reward sheet by its sheet name and uses GainHeroRwdRow as the row factory, with
 * no extra lookup or post-load step.
 */
package com.rennorex.tcg.game.config.yoke.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.yoke.row.GainHeroRwdRow;

@ApiClass(note = "获得英雄奖励")
public class GainHeroRwdSheet extends ESheet<GainHeroRwdRow> {

	@Override
	public String getSheetName() {
		return "获得英雄奖励";
	}

	@Override
	protected GainHeroRwdRow buildRow() {
		return new GainHeroRwdRow();
	}

}
