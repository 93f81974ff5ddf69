/*
 * Links a collection id to hero-pool text. parse stores ID in id and keyid, 藏品ID in cid, and the
 * 专属英雄池 column as raw text in heros; decode does nothing.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CollectionHeroAttrRow extends ERow {
	@ApiField(note = "ID")
	public int keyid;
	@ApiField(note = "藏品ID")
	public int cid;
	@ApiField(note = "专属英雄池")
	public String heros;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", 0);
		this.keyid = this.id;
		this.cid = xrw.getInteger("藏品ID", 0);
		this.heros = xrw.getString("专属英雄池");
	}

	@Override
	public void decode() {

	}
}
