/*
 * Gives the sheet name and row factory for the turkey activity call types, with no lookup of its
 * own.
 */
package com.rennorex.tcg.game.config.activity.cycle.turkey.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.turkey.row.TurkeyTypeRow;

public class TurkeyTypeSheet extends ESheet<TurkeyTypeRow>
{
	@Override
	public String getSheetName()
	{
		return "感恩节活动召唤方式";
	}

	@Override
	protected TurkeyTypeRow buildRow()
	{
		return new TurkeyTypeRow();
	}
}
