/*
 * One row of fixed collection attributes. parse reads the item id cId, its quality cType, the comp
 * and job bytes with their compGroup and jobGroup text, and hero with its heroGroup text.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CollectionFixRow extends ERow {

	@ApiField(note = "ID")
	public int keyid;
	@ApiField(note = "藏品ID")
	public int cId;
	@ApiField(note = "藏品品质")
	public int cType;
	@ApiField(note = "藏品种族")
	public byte comp;
	@ApiField(note = "种族属性组")
	public String compGroup;
	@ApiField(note = "藏品职业")
	public byte job;
	@ApiField(note = "职业属性组")
	public String jobGroup;
	@ApiField(note = "专属英雄")
	public int hero;
	@ApiField(note = "英雄属性组")
	public String heroGroup;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		// ID, 藏品ID and 藏品种族 are read without a fallback, while cType falls back to 3 and job and
		// hero fall back to 0.
		this.id = xrw.getInteger("ID");
		this.keyid = this.id;
		this.cId = xrw.getInteger("藏品ID");
		this.cType = xrw.getInteger("藏品品质", 3);
		this.comp = xrw.getByte("藏品种族");
		this.compGroup = xrw.getString("种族属性组");
		this.job = xrw.getByte("藏品职业", (byte) 0);
		this.jobGroup = xrw.getString("职业属性组");
		this.hero = xrw.getInteger("专属英雄", 0);
		this.heroGroup = xrw.getString("英雄属性组");
	}
}
