/*
 * One weighted attribute entry keyed by size, quality and camp. parse reads the three byte keys,
 * the attrs text and campweight, and the RWItem methods hand campweight to the weighted lists
 * built by CollectionCampAttrSheet.
 */
package com.rennorex.tcg.game.config.CollectionItem;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.util.random.RWItem;

public class CollectionCampAttrRow extends ERow implements RWItem {

	@ApiField(note = "ID")
	public int keyid;
	@ApiField(note = "藏品大小")
	public byte ctype;
	@ApiField(note = "物品品级")
	public byte qua;
	@ApiField(note = "专属种族")
	public byte camp;
	@ApiField(note = "种族属性")
	public String attrs;
	@ApiField(note = "种族权重")
	public int campweight;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", 0);
		this.keyid = this.id;
		// The three byte keys fall back to 1 and campweight falls back to 0 when a column gives no
		// value.
		this.ctype = xrw.getByte("藏品大小", (byte) 1);
		this.qua = xrw.getByte("物品品级", (byte) 1);
		this.camp = xrw.getByte("专属种族", (byte) 1);
		this.attrs = xrw.getString("种族属性");
		this.campweight = xrw.getInteger("种族权重", 0);
	}

	@Override
	public void decode() {
	}

	/**
	 * Position slot that is 0 until setWeightPos stores a value.
	 */
	private double wpos = 0;

	@Override
	public double getWeight() {
		return this.campweight;
	}

	@Override
	public double getWeightPos() {
		return this.wpos;
	}

	@Override
	public void setWeightPos(double value) {
		this.wpos = value;
	}
}
