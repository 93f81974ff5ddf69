/*
 * Holds one hero fetter slot row. parse reads the prototype, slot, opening star, type, requirement
 * value and attribute group from a spreadsheet row. decode does nothing, because every field is
 * read directly.
 */
package com.rennorex.tcg.game.config.res.hero.fetter.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "英雄羁绊")
public class FetterPosRow extends ERow {

	@ApiField(note = "羁绊ID")
	public int tid;
	@ApiField(note = "英雄原型ID")
	public int protoId;
	@ApiField(note = "羁绊栏位")
	public byte pos;
	@ApiField(note = "羁绊栏位开启星级")
	public int posStar;
	@ApiField(note = "羁绊类型")
	public int type;
	@ApiField(note = "羁绊要求")
	public int value;
	@ApiField(note = "羁绊属性库")
	public int attrGroup;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", 0);
		// tid repeats the ID column that also fills id.
		this.tid = xrw.getInteger("ID", 0);
		this.protoId = xrw.getInteger("英雄原型ID", 0);
		// The slot is read as a byte to match the byte key that FetterPosSheet.getRow compares
		// against.
		this.pos = xrw.getByte("羁绊栏位", (byte) 0);
		this.posStar = xrw.getInteger("羁绊栏位开启星级", 0);
		this.type = xrw.getInteger("羁绊类型", 0);
		this.value = xrw.getInteger("羁绊要求", 0);
		this.attrGroup = xrw.getInteger("羁绊属性库", 0);
	}

	@Override
	public void decode() {

	}
}
