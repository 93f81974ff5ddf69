/*
 * Holds the four sheets of the legions attack workbook (base, exchange, donate and level) as
 * public fields, so callers can reach each sheet's rows directly.
 */
package com.rennorex.tcg.game.config.activity.cycle.legionsattack;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.sheet.LegionsAttackBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.sheet.LegionsAttackDonateSheet;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.sheet.LegionsAttackExchangeSheet;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.sheet.LegionsAttackLevelSheet;

public class LegionsAttackExcel extends EExcel {
	public LegionsAttackBaseSheet base = new LegionsAttackBaseSheet();
	public LegionsAttackExchangeSheet exchange = new LegionsAttackExchangeSheet();
	public LegionsAttackDonateSheet donate = new LegionsAttackDonateSheet();
	public LegionsAttackLevelSheet level = new LegionsAttackLevelSheet();
	public String getFileName() {
		return "军团入侵.xlsx";
	}
	public ESheet[] getSheets() {
		// Each call builds a new array that lists the same four instances in the order base,
		// exchange, donate, level.
		return new ESheet[]{base,exchange,donate,level};
	}

}
