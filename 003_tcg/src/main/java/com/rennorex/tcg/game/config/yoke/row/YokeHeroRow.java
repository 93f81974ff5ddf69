/*
 * Maps one bond entry to its id, group id and star level, with the attribute text kept unparsed.
 */
package com.rennorex.tcg.game.config.yoke.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class YokeHeroRow extends ERow {

	@ApiField(note = "羁绊属性")
	public String attrStr;

	@ApiField(note = "组合ID")
	public int groupId;

	@ApiField(note = "星级")
	public int star;

	@Override
	public void parse(XSSFRowWrap xrw) {
		// The base parse runs first, so these fields overwrite anything it set, and missing
		// numeric cells default to 0.
		super.parse(xrw);
		id = xrw.getInteger("ID", 0);
		attrStr = xrw.getString("羁绊属性");
		groupId = xrw.getInteger("组合ID", 0);
		star = xrw.getInteger("星级", 0);
	}
}
