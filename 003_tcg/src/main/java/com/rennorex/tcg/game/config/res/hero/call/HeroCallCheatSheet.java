/*
 * Sheet of cheat rows, with one empty row built by buildRow for each spreadsheet row.
 */
package com.rennorex.tcg.game.config.res.hero.call;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "英雄召唤作弊")
public class HeroCallCheatSheet extends ESheet<HeroCallCheatRow>
{

	@Override
	public String getSheetName()
	{
		return "英雄召唤作弊";
	}

	@Override
	protected HeroCallCheatRow buildRow()
	{
		return new HeroCallCheatRow();
	}

	/**
	 * Scans list in order and returns the first row whose callMode and times both match, or null;
	 * duplicate rows after it are never returned.
	 */
	public HeroCallCheatRow getRow(int callMode, int times)
	{
		for (HeroCallCheatRow row : this.list)
		{
			if (callMode == row.callMode && row.times == times)
				return row;
		}
		return null;
	}
}
