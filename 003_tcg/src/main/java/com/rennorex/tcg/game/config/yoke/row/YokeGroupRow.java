/*
 * Maps a bond group id to its hero list, which is kept as raw text; this class never splits it.
 */
package com.rennorex.tcg.game.config.yoke.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class YokeGroupRow extends ERow {

	@ApiField(note = "英雄ID")
	public String herosStr;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		id = xrw.getInteger("组合ID", 0);
		herosStr = xrw.getString("英雄ID");
	}
}
