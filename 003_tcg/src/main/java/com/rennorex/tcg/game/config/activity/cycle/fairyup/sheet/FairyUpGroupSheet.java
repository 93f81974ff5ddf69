/*
 * Loads the FairyUp summon group rows and sorts each one into an RWList keyed by its group as the
 * row is created. After loading, setup is called on every list, and randomItem then draws from the
 * list for one group.
 */
package com.rennorex.tcg.game.config.activity.cycle.fairyup.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.fairyup.row.FairyUpGroupRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

public class FairyUpGroupSheet extends ESheet<FairyUpGroupRow>{
	@Override
	public String getSheetName() {
		return "仙器UP召唤分组";
	}
	@Override
	protected FairyUpGroupRow buildRow() {
		return new FairyUpGroupRow();
	}
	/**
	 * Filled only by onRowCreated; the lists are set up in onLoaded once all rows are in.
	 */
	private Map<Integer,RWList<FairyUpGroupRow>>groupMap=new HashMap<>();
	@Override
	protected void onRowCreated(FairyUpGroupRow row) {
		RWList<FairyUpGroupRow> rwl=groupMap.get(row.group);
		if(rwl==null) {
			rwl=new RWList<>();
			groupMap.put(row.group, rwl);
		}
		rwl.add(row);
	}
	@Override
	protected void onLoaded() {
		groupMap.values().forEach(l->l.setup());
	}
	public FairyUpGroupRow randomItem(int groupId) {
		RWList<FairyUpGroupRow> rwl=groupMap.get(groupId);
		// An unknown group id yields null rather than an exception.
		if(rwl==null) {return null;}
		return rwl.get();
	}
}
