/*
 * Groups rows by groupId into one weighted list per group and draws a random row from a chosen
 * group. onRowCreated fills groupMap, onLoaded calls setup on every list, and randomHero reads
 * from that map.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

public class CollectionCallGroupsSheet extends ESheet<CollectionCallGroupsRow> {
	@Override
	public String getSheetName() {
		return "藏品召唤奖池组";
	}

	@Override
	protected CollectionCallGroupsRow buildRow() {
		return new CollectionCallGroupsRow();
	}

	private Map<Integer, RWList<CollectionCallGroupsRow>> groupMap = new HashMap<>();

	@Override
	protected void onRowCreated(CollectionCallGroupsRow row) {
		RWList<CollectionCallGroupsRow> rwl = this.groupMap.get(row.groupId);
		if (rwl == null) {
			rwl = new RWList<>();
			this.groupMap.put(row.groupId, rwl);
		}
		rwl.add(row);
	}

	@Override
	protected void onLoaded() {
		this.groupMap.values().forEach(l -> l.setup());
	}

	/**
	 * Returns null for a group id that has no rows; otherwise returns whatever that group's
	 * RWList.get yields.
	 */
	public CollectionCallGroupsRow randomHero(int groupId) {
		RWList<CollectionCallGroupsRow> rwl = this.groupMap.get(groupId);
		if (rwl == null) {
			return null;
		}

		return rwl.get();
	}
}
