/*
 * Ties the worksheet 皮肤激活道具 to SkinItemRow, handing ESheet the tab name and a fresh SkinItemRow
 * each time buildRow is called.
 */
package com.rennorex.tcg.game.config.item.show.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.show.row.SkinItemRow;

@ApiClass(note = "皮肤激活道具")
public class SkinItemSheet extends ESheet<SkinItemRow> {

	@Override
	public String getSheetName() {
		return "皮肤激活道具";
	}

	@Override
	protected SkinItemRow buildRow() {
		return new SkinItemRow();
	}

}
