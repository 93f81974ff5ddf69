/*
 * Loads the star-up item rows and finds the item id for a given star and camp.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "升星道具")
public class StarUpItemSheet extends ESheet<StarUpItemRow> {

	@Override
	public String getSheetName() {
		return "升星道具";
	}
	@Override
	protected StarUpItemRow buildRow() {
		return new StarUpItemRow();
	}
	
	/**
	 * Scans the rows in list order and returns the item of the first match, or -1 when none
	 * matches; the arguments are star first, then camp.
	 */
	public int getItemId(int star, int camp) {
		for(StarUpItemRow row: this.getList()) {
			if(row.camp == camp && row.star == star) {
				return row.itemId;
			}
		}
		return -1;
	}
	
}
