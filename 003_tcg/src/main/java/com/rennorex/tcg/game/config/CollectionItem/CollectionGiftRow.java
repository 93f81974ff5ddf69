/*
 * Maps an item id to a collection id. parse stores 物品ID as both id and keyid and 藏品ID as
 * collectionId, each with 0 as the fallback.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CollectionGiftRow extends ERow {
	@ApiField(note = "物品ID")
	public int keyid;
	@ApiField(note = "藏品ID")
	public int collectionId;
	
	
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("物品ID",0);
		this.keyid = this.id;
		this.collectionId = xrw.getInteger("藏品ID",0);
	}
}
