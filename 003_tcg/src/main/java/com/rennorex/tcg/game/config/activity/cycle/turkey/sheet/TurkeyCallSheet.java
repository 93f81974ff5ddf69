/*
 * Sorts call rows into one weighted list per callGroup value after loading, and draws a row from a
 * chosen group on request.
 */
package com.rennorex.tcg.game.config.activity.cycle.turkey.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.turkey.row.TurkeyCallRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

public class TurkeyCallSheet extends ESheet<TurkeyCallRow>
{
	public Map<Integer, RWList<TurkeyCallRow>> callGroup;

	@Override
	public String getSheetName()
	{
		return "感恩节活动召唤分组";
	}

	@Override
	protected TurkeyCallRow buildRow()
	{
		return new TurkeyCallRow();
	}

	@Override
	protected void onLoaded()
	{
		// The map is rebuilt from scratch on each load, so groups from an earlier load do not
		// linger.
		callGroup = new HashMap<>();
		for (TurkeyCallRow row : getList())
		{
			RWList<TurkeyCallRow> rwList = callGroup.get(row.callGroup);
			if (rwList == null)
			{
				rwList = new RWList<>();
				callGroup.put(row.callGroup, rwList);
			}
			rwList.add(row);
		}
		// setup runs only after every row has been added, so each list is prepared with its full
		// membership.
		callGroup.values().forEach(RWList::setup);
	}

	public TurkeyCallRow randomItem(int groupId)
	{
		RWList<TurkeyCallRow> rwl = callGroup.get(groupId);
		// An unknown group id gives null rather than an exception; callGroup itself is only set in
		// onLoaded, so a load must come first.
		if (rwl == null)
			return null;
		return rwl.get();
	}
}
