/*
 * Describes the mall workbook file with three sheets: shop settings, shop goods and treasure-house
 * dynamic goods. Each sheet is a public field and is also returned by getSheets.
 */
package com.rennorex.tcg.game.config.res.mall;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.mall.sheet.MallBaseSheet;
import com.rennorex.tcg.game.config.res.mall.sheet.MallItemsSheet;
import com.rennorex.tcg.game.config.res.mall.sheet.TreasureHouseItemSheet;

@ApiClass(note = "商城表")
public class MallExcel extends EExcel {

	@Override
	public String getFileName() {
		return "商城.xlsx";
	}
	
	public MallBaseSheet base = new MallBaseSheet();
	
	public MallItemsSheet item = new MallItemsSheet();

	public TreasureHouseItemSheet treasure = new TreasureHouseItemSheet();
	
	/**
	 * The returned order is base, item, treasure, and a new array is made on each call.
	 */
	@Override
	public ESheet<?>[] getSheets() {
		return new ESheet<?>[] {base, item, treasure};
	}

}
