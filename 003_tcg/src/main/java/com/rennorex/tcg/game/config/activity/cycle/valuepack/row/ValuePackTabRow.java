/*
 * Holds one value pack tab with its id and the tab group it belongs to.
 */
package com.rennorex.tcg.game.config.activity.cycle.valuepack.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "超值礼包页签")
public class ValuePackTabRow extends ERow {

	@ApiField(note = "页签id")
	public int tid;

	@ApiField(note = "页签分组")
	public int tabGroup;

	@Override
	public void parse(XSSFRowWrap xr) {
		// id and tid both come from the ID column, and a missing value falls back to 0.
		this.id = xr.getInteger("ID", 0);
		this.tid = xr.getInteger("ID", 0);
		this.tabGroup = xr.getInteger("页签分组", 0);
	}

	@Override
	public void decode() {
	}

}
