/*
 * Loads the hero fetter slot sheet and finds a slot row by hero prototype and slot number with a
 * linear scan.
 */
package com.rennorex.tcg.game.config.res.hero.fetter.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.hero.fetter.row.FetterPosRow;

@ApiClass(note = "英雄羁绊")
public class FetterPosSheet extends ESheet<FetterPosRow> {

	@Override
	public String getSheetName() {
		return "英雄羁绊";
	}

	@Override
	protected FetterPosRow buildRow() {
		return new FetterPosRow();
	}

	
	public FetterPosRow getRow(int protoId,byte pos) {
		for (FetterPosRow row : getList()) {
			if(protoId==row.protoId && row.pos==pos) return row;
		}
		// Returns null when no row matches, so callers must check.
		return null;
	}
	
}
