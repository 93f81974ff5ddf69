/*
 * Maps one tree level row to a level, the experience needed for it and a fruit count; decode does
 * nothing because parse reads only plain numbers.
 */
package com.rennorex.tcg.game.config.tree.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "菩提树等级")
public class TreeLevelRow extends ERow {

	@ApiField(note = "等级")
	public int level;

	@ApiField(note = "经验")
	public int exp;

	@ApiField(note = "果实数量")
	public int num;

	@Override
	public void parse(XSSFRowWrap xr) {
		// The level column doubles as the row id, so a missing level gives -1 for both.
		id = xr.getInteger("等级", -1);
		level = xr.getInteger("等级", -1);
		exp = xr.getInteger("经验", 0);
		num = xr.getInteger("果实数量", 1);
	}

	@Override
	public void decode() {
	}
}
