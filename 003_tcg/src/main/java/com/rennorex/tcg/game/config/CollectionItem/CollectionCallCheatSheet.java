/*
 * Sheet of CollectionCallCheatRow rows that getRow searches by mode and count.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.tcg.game.config.ESheet;

public class CollectionCallCheatSheet extends ESheet<CollectionCallCheatRow> {

	@Override
	public String getSheetName() {
		return "藏品召唤作弊";
	}

	@Override
	protected CollectionCallCheatRow buildRow() {
		return new CollectionCallCheatRow();
	}
	
	/**
	 * Scans rows in list order and returns the first whose callmode and rcount both match, or null
	 * if none does; a later duplicate is never reached.
	 */
	public CollectionCallCheatRow getRow(int callmode, int cnt) {
		for(CollectionCallCheatRow row : this.getList()) {
			if(row.rcount == cnt && callmode == row.callmode) {
				return row;
			}
		}
		return null;
	}

}
