/*
 * Looks up cheat rules by type and a count threshold.
 */
package com.rennorex.tcg.game.config.activity.cycle.turkey.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.turkey.row.TurkeyCheatRow;

public class TurkeyCheatSheet extends ESheet<TurkeyCheatRow>
{
	@Override
	public String getSheetName()
	{
		return "作弊规则";
	}

	@Override
	protected TurkeyCheatRow buildRow()
	{
		return new TurkeyCheatRow();
	}

	/**
	 * Returns the first row in list order with the same type and times >= the given count. With
	 * rows (type 1, times 3) then (type 1, times 5), a query of 4 skips the first and returns the
	 * second, and a query of 6 returns null.
	 */
	public TurkeyCheatRow getCheatRow(int type, int times)
	{
		for (TurkeyCheatRow row : getList())
			if (row.times >= times && row.type == type)
				return row;
		return null;
	}
}
