/*
 * Maps one row of the star-up item sheet to an item id for a given camp and star; decode has
 * nothing to derive.
 */
package com.rennorex.tcg.game.config.item;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "升星道具")
public class StarUpItemRow extends ERow {

	@ApiField(note = "物品ID")
	public int itemId;
	@ApiField(note = "阵营")
	public int camp;
	@ApiField(note = "星级")
	public int star;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		// id and itemId are both read from the item ID column, so a row's key is its item id.
		this.id = xr.getInteger("物品ID", 0);
		this.itemId = xr.getInteger("物品ID", 0);
		this.camp = xr.getInteger("阵营", 0);
		this.star = xr.getInteger("星级", 0);
	}
	@Override
	public void decode() {}

}
