/*
 * Groups the six sheets of the super wheel workbook under one file name. Each sheet is a field
 * created once with the object, and getSheets returns those same instances. Data loaded into the
 * array entries is therefore read back through the named fields. The array order is base, cost,
 * item, group, refresh, timesReward.
 */
package com.rennorex.tcg.game.config.activity.cycle.turnable;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.turnable.sheet.TurnableBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.turnable.sheet.TurnableCostSheet;
import com.rennorex.tcg.game.config.activity.cycle.turnable.sheet.TurnableGroupSheet;
import com.rennorex.tcg.game.config.activity.cycle.turnable.sheet.TurnableItemSheet;
import com.rennorex.tcg.game.config.activity.cycle.turnable.sheet.TurnableRefreshSheet;
import com.rennorex.tcg.game.config.activity.cycle.turnable.sheet.TurnableTimesRewardSheet;

/**
 * 超级转盘
 */
public class TurnableExcel extends EExcel
{
	public TurnableBaseSheet base = new TurnableBaseSheet();
	public TurnableCostSheet cost = new TurnableCostSheet();
	public TurnableItemSheet item = new TurnableItemSheet();
	public TurnableGroupSheet group = new TurnableGroupSheet();
	public TurnableRefreshSheet refresh = new TurnableRefreshSheet();
	public TurnableTimesRewardSheet timesReward = new TurnableTimesRewardSheet();

	public String getFileName()
	{
		return "超级转盘.xlsx";
	}

	public ESheet[] getSheets()
	{
		return new ESheet[] { base, cost, item, group, refresh, timesReward };
	}
}
