/*
 * Groups composite rows by groupId into one RWList per group and lets callers draw a row from a
 * chosen group.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

/**
 * 碎片合成
 */
@ApiClass(note = "碎片合成")
public class FragmentCompositeSheet extends ESheet<FragmentCompositeRow> {
	@Override
	public String getSheetName() {
		return "碎片合成";
	}

	@Override
	protected FragmentCompositeRow buildRow() {
		return new FragmentCompositeRow();
	}

	/**
	 * Keyed by groupId; each row joins its group's list in onRowCreated, and onLoaded calls setup
	 * on every list.
	 */
	private Map<Integer, RWList<FragmentCompositeRow>> groupMap = new HashMap<>();

	@Override
	protected void onRowCreated(FragmentCompositeRow row) {
		RWList<FragmentCompositeRow> rwl = groupMap.get(row.groupId);
		if (rwl == null) {
			rwl = new RWList<>();
			groupMap.put(row.groupId, rwl);
		}
		rwl.add(row);
	}

	@Override
	protected void onLoaded() {
		groupMap.values().forEach(RWList::setup);
	}

	/**
	 * Returns null for a group with no rows; otherwise it returns whatever rwl.get() picks from
	 * that group's list.
	 */
	public FragmentCompositeRow randomHero(int groupId) {
		RWList<FragmentCompositeRow> rwl = groupMap.get(groupId);
		if (rwl == null) {
			return null;
		}
		return rwl.get();
	}
}
