/*
 * Indexes CollectionFixRow rows by cId so callers can test for and fetch fixed-attribute rows.
 * Both lookups use the map that onLoaded builds.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;

import java.util.HashMap;
import java.util.Map;

public class CollectionFixSheet extends ESheet<CollectionFixRow> {

	public Map<Integer, CollectionFixRow> lst;

	@Override
	public String getSheetName() {
		return "固定属性藏品";
	}

	@Override
	protected CollectionFixRow buildRow() {
		return new CollectionFixRow();
	}

	@Override
	public void onLoaded() {
		this.lst = new HashMap<>();
		// Rows sharing a cId overwrite one another, so the last one in list order wins.
		this.list.forEach(fixRow -> {
			this.lst.put(fixRow.cId, fixRow);
		});
	}

	public boolean isFixCollection(int cId) {
		return this.lst.containsKey(cId);
	}

	public CollectionFixRow getFixRow(int cId) {
		return this.lst.containsKey(cId) ? this.lst.get(cId) : null;
	}
}
