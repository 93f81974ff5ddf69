/*
 * Pairs the worksheet 头像激活道具 with HeadIconItemRow: getSheetName gives the tab name, and buildRow
 * returns a fresh row object on each call.
 */
package com.rennorex.tcg.game.config.item.show.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.show.row.HeadIconItemRow;

@ApiClass(note = "头像激活道具")
public class HeadIconItemSheet extends ESheet<HeadIconItemRow>{

	@Override
	public String getSheetName() {
		return "头像激活道具";
	}

	@Override
	protected HeadIconItemRow buildRow() {
		return new HeadIconItemRow();
	}

}
