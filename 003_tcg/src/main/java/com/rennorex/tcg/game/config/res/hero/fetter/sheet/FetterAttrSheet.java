/*
 * Loads the fetter attribute sheet into FetterAttrRow objects and finds an attribute set by star
 * and group.
 */
package com.rennorex.tcg.game.config.res.hero.fetter.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.hero.fetter.row.FetterAttrRow;

@ApiClass(note = "羁绊属性库")
public class FetterAttrSheet extends ESheet<FetterAttrRow> {

	@Override
	public String getSheetName() {
		return "羁绊属性库";
	}

	@Override
	protected FetterAttrRow buildRow() {
		return new FetterAttrRow();
	}

	
	public FightAttr getRow(int star,int group) {
		for (FetterAttrRow row : getList()) {
			if(star==row.star && row.group==group) return row.attr;
		}
		// When no row matches both star and group, an empty FightAttr comes back instead of null,
		// so callers need no null check.
		return new FightAttr();
	}
	
}
