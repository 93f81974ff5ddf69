/*
 * Groups star group rows by groupId into weighted lists as each row is created, and runs setup on
 * every list once loading ends. randomHero then draws one hero from a group's list.
 */
package com.rennorex.tcg.game.config.res.hero.call;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

public class HeroCallGroupSheet extends ESheet<HeroCallGroupRow>
{

	@Override
	public String getSheetName()
	{
		return "英雄召唤星组";
	}

	@Override
	protected HeroCallGroupRow buildRow()
	{
		return new HeroCallGroupRow();
	}

	/**
	 * Keyed by groupId. Rows sharing an id are added to the same list in sheet order.
	 */
	private Map<Integer, RWList<HeroCallGroupRow>> groupMap = new HashMap<Integer, RWList<HeroCallGroupRow>>();

	@Override
	protected void onRowCreated(HeroCallGroupRow row)
	{
		RWList<HeroCallGroupRow> rwl = groupMap.get(row.groupId);
		if (rwl == null)
		{
			rwl = new RWList<HeroCallGroupRow>();
			groupMap.put(row.groupId, rwl);
		}
		rwl.add(row);
	}
	
	@Override
	protected void onLoaded()
	{
		groupMap.values().forEach(l -> l.setup());
	}

	public HeroCallGroupRow randomHero(int groupId)
	{
		RWList<HeroCallGroupRow> rwl = groupMap.get(groupId);
		// An unknown group id returns null and draws nothing.
		if (rwl == null)
			return null;
		return rwl.get();
	}
}
