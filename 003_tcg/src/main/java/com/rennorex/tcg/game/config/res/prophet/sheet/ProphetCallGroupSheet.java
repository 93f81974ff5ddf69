/*
 * Holds the prophet-temple call group sheet and draws a weighted random hero row from a group by
 * its id. Rows are kept per group id in groupMap, and onLoaded runs setup on every group's list so
 * randomHero can draw from it.
 */
package com.rennorex.tcg.game.config.res.prophet.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.prophet.row.ProphetCallGroupRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.HashMap;
import java.util.Map;

/**
 * 先知招募分组
 */
@ApiClass(note = "先知圣殿召唤分组表")
public class ProphetCallGroupSheet extends ESheet<ProphetCallGroupRow> {

	@Override
	public String getSheetName() {
		return "先知圣殿召唤分组";
	}

	/** 英雄组 */
	public Map<Integer, RWList<ProphetCallGroupRow>> groupMap = new HashMap<>();

	@Override
	protected ProphetCallGroupRow buildRow() {
		return new ProphetCallGroupRow();
	}

	@Override
	protected void onLoaded() {
		groupMap.values().forEach(l -> l.setup());
	}

	/**
	 * 抽取英雄
	 */
	public ProphetCallGroupRow randomHero(int groupId) {
		RWList<ProphetCallGroupRow> rwl = groupMap.get(groupId);
		// An unknown group id returns null rather than failing, so callers must check.
		if (rwl == null) {
			return null;
		}
		return rwl.get();
	}

}
