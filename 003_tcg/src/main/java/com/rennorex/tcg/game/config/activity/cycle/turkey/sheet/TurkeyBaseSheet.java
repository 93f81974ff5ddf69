/*
 * Reads the base rows of the turkey activity and finds the row whose time window holds a given
 * moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.turkey.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.turkey.row.TurkeyBaseRow;

public class TurkeyBaseSheet extends ESheet<TurkeyBaseRow>
{
	@Override
	public String getSheetName()
	{
		return "感恩节活动基础";
	}

	@Override
	protected TurkeyBaseRow buildRow()
	{
		return new TurkeyBaseRow();
	}

	/**
	 * Returns the first row in list order with startTime <= now <= endTime, both ends inclusive,
	 * or null when no window matches.
	 */
	public TurkeyBaseRow getRowByTime(long now)
	{
		for (TurkeyBaseRow row : getList())
			if (now >= row.startTime && now <= row.endTime)
				return row;
		return null;
	}
}
