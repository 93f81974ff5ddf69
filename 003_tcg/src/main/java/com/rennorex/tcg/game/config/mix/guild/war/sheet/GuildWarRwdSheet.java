/*
 * Loads the settlement reward rows and groups them by type into weighted random lists as each row
 * is created. Each list is prepared once loading ends, and a request draws one row from the list
 * for its type.
 */
package com.rennorex.tcg.game.config.mix.guild.war.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.guild.war.row.GuildWarRwdRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

@ApiClass(note="公会战结算奖励")
public class GuildWarRwdSheet extends ESheet<GuildWarRwdRow>
{
	@Override
	public String getSheetName()
	{
		return "公会战结算奖励";
	}
	
	@Override
	protected GuildWarRwdRow buildRow()
	{
		return new GuildWarRwdRow();
	}
	
	private Map<Integer, RWList<GuildWarRwdRow>> groupMap = new HashMap<>();
	
	@Override
	protected void onRowCreated(GuildWarRwdRow row)
	{
		RWList<GuildWarRwdRow> rwl = groupMap.get(row.type);
		if(rwl ==  null)
		{
			rwl = new RWList<GuildWarRwdRow>();
			groupMap.put(row.type, rwl);
		}
		
		rwl.add(row);
	}
	
	@Override
	protected void onLoaded()
	{
		// Calls setup on each type's list.
		groupMap.values().forEach(RWList::setup);
	}
	
	public GuildWarRwdRow randomReward(int type)
	{
		RWList<GuildWarRwdRow> rwl = groupMap.get(type);
		if(rwl == null)
		{
			// A type with no rows yields null rather than a reward.
			return null;
		}
		
		return rwl.get();
	}
}
