/*
 * Reads one treasure-house dynamic product row, linking a product ID to the player level range in
 * which it appears; decode has nothing to derive.
 */
package com.rennorex.tcg.game.config.res.mall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "藏宝阁动态商品")
public class TreasureHouseItemRow extends ERow {

	@ApiField(note = "商品ID")
	public int itemId;
	
	@ApiField(note = "主角等级下限")
	public int levelMin;
	
	@ApiField(note = "主角等级上限")
	public int levelMax;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		// The ID column is read without a default, while the other three columns fall back to 0
		// when empty.
		this.id = xr.getInteger("ID");
		this.itemId = xr.getInteger("商品ID", 0);
		this.levelMin = xr.getInteger("主角等级下限", 0);
		this.levelMax = xr.getInteger("主角等级上限", 0);
	}

	@Override
	public void decode() {
		
	}

}
