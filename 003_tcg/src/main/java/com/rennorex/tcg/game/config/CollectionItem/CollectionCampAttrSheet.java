/*
 * Filters CollectionCampAttrRow rows by size and quality, and optionally by camp as well.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.util.random.RWList;

public class CollectionCampAttrSheet extends ESheet<CollectionCampAttrRow> {

	@Override
	public String getSheetName() {
		return "专属种族属性组包";
	}

	@Override
	protected CollectionCampAttrRow buildRow() {
		return new CollectionCampAttrRow();
	}

	/**
	 * Builds a fresh RWList on each call from every row matching size ct and quality q, then calls
	 * setup; with no match, the returned list is empty but still set up.
	 */
	public RWList<CollectionCampAttrRow> getLstByQuality(byte ct, byte q) {
		RWList<CollectionCampAttrRow> lst = new RWList<>();
		for (CollectionCampAttrRow row : this.getList()) {
			if (row.qua == q && row.ctype == ct) {
				lst.add(row);
			}
		}
		lst.setup();
		return lst;
	}

	/**
	 * Returns the first row matching all three keys, or null.
	 */
	public CollectionCampAttrRow getRow(byte ct, byte q, byte camp) {
		for (CollectionCampAttrRow row : this.getList()) {
			if (row.qua == q && row.ctype == ct && row.camp == camp) {
				return row;
			}
		}
		return null;
	}
}
