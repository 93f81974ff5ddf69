/*
 * Supplies the sheet name and row factory for the round settings sheet, with no lookups of its
 * own.
 */
package com.rennorex.tcg.game.config.pvp.champion.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pvp.champion.row.ChampionRoundRow;

/**
 * 冠军赛回合
 */
@ApiClass(note = "冠军赛回合")
public class ChampionRoundSheet extends ESheet<ChampionRoundRow> {

	@Override
	public String getSheetName() {
		return "冠军赛回合";
	}

	@Override
	protected ChampionRoundRow buildRow() {
		return new ChampionRoundRow();
	}
}
