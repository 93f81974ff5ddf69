/*
 * Holds one row that maps a hero star to the lowest and highest star a fetter partner may have.
 * parse reads the columns, and decode does nothing.
 */
package com.rennorex.tcg.game.config.res.hero.fetter.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "羁绊英雄星级")
public class FetterStarRow extends ERow {

	@ApiField(note = "英雄星级")
	public int star;
	@ApiField(note = "羁绊英雄最低星级")
	public int fetterStarMin;
	@ApiField(note = "羁绊英雄最高星级")
	public int fetterStarMax;

	@Override
	public void parse(XSSFRowWrap xrw) {
		 
		super.parse(xrw);
		this.id = xrw.getInteger("ID", 0);
		this.star = xrw.getInteger("英雄星级", 0);
		this.fetterStarMin = xrw.getInteger("羁绊英雄最低星级", 0);
		// An empty maximum defaults to 20, not 0.
		this.fetterStarMax = xrw.getInteger("羁绊英雄最高星级", 20);
	}

	@Override
	public void decode() {

	}
}
