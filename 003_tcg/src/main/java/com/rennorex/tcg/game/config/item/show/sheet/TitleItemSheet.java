/*
 * Links the worksheet 称号激活道具 to TitleItemRow; getSheetName names the tab and buildRow makes a new
 * row object per call.
 */
package com.rennorex.tcg.game.config.item.show.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.show.row.TitleItemRow;

@ApiClass(note = "称号激活道具表")
public class TitleItemSheet extends ESheet<TitleItemRow> {
	
	@Override
	public String getSheetName() {
		return "称号激活道具";
	}

	@Override
	protected TitleItemRow buildRow() {
		return new TitleItemRow();
	}
}
