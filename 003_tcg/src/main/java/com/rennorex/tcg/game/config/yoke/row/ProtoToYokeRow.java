/*
 * Maps a hero prototype id, which serves as the row id, to a bond group id.
 */
package com.rennorex.tcg.game.config.yoke.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class ProtoToYokeRow extends ERow {

	@ApiField(note = "英雄羁绊组合ID")
	public int groupId;

	@Override
	public void parse(XSSFRowWrap xrw) {
		// The base parse runs first, so the id and group set below overwrite anything it assigned.
		super.parse(xrw);
		id = xrw.getInteger("英雄原型ID", 0);
		groupId = xrw.getInteger("英雄羁绊组合ID", 0);
	}
}
