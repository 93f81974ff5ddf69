/*
 * Binds the 乾坤宝匣.xlsx workbook to five sheet objects held as public fields, so other code can
 * reach each sheet's rows directly. getSheets hands the same instances back in a fixed order:
 * base, reward, mall, prize, cheat.
 */
package com.rennorex.tcg.game.config.activity.cycle.universebox;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.universebox.sheet.UniverseBoxBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.universebox.sheet.UniverseBoxCheatSheet;
import com.rennorex.tcg.game.config.activity.cycle.universebox.sheet.UniverseBoxMallSheet;
import com.rennorex.tcg.game.config.activity.cycle.universebox.sheet.UniverseBoxPrizeSheet;
import com.rennorex.tcg.game.config.activity.cycle.universebox.sheet.UniverseBoxRewardSheet;

@ApiClass(note = "乾坤宝匣")
public class UniverseBoxExcel extends EExcel {
	
	@Override
	public String getFileName() {
		return "乾坤宝匣.xlsx";
	}
	
	public UniverseBoxBaseSheet base = new UniverseBoxBaseSheet();
	public UniverseBoxRewardSheet reward = new UniverseBoxRewardSheet();
	public UniverseBoxMallSheet mall = new UniverseBoxMallSheet();
	public UniverseBoxPrizeSheet prize = new UniverseBoxPrizeSheet();
	public UniverseBoxCheatSheet cheat = new UniverseBoxCheatSheet();
	
	@Override
	public ESheet[] getSheets() {
		// The flag is cleared on every call, before the array is built, so the base sheet always
		// has reloadEnabled false by the time any caller sees it.
		base.reloadEnabled = false;
		return new ESheet[] { base, reward, mall, prize, cheat };
	}
	
}
