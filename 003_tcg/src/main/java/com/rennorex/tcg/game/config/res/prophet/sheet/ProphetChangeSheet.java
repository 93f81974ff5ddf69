/*
 * Holds the hero conversion sheet and finds its row for a given star level.
 */
package com.rennorex.tcg.game.config.res.prophet.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.prophet.row.ProphetChangeRow;

@ApiClass(note = "英雄转换表")
public class ProphetChangeSheet extends ESheet<ProphetChangeRow> {

	@Override
	public String getSheetName() {
		return "英雄转换";
	}

	@Override
	protected ProphetChangeRow buildRow() {
		return new ProphetChangeRow();
	}

	/**
	 * 根据英雄星级查找配表数据
	 */
	public ProphetChangeRow getRowByStar(int star) {
		// This is a linear scan that returns the first row with a matching star. Later duplicates
		// are never reached, and a star with no match gives null.
		for (ProphetChangeRow row : list) {
			if (row.star == star) {
				return row;
			}
		}
		return null;
	}

}
