/*
 * Holds one row of the fetter attribute table. parse copies the star, group and raw attribute text
 * from a spreadsheet row, and decode turns that text into a FightAttr, so decode must run after
 * parse.
 */
package com.rennorex.tcg.game.config.res.hero.fetter.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "羁绊属性库")
public class FetterAttrRow extends ERow {

	@ApiField(note = "属性ID")
	public int tid;
	@ApiField(note = "星级")
	public int star;
	@ApiField(note = "属性")
	private String attrStr;
	@ApiField(note = "属性库")
	public int group;
	
	public FightAttr attr;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", 0);
		// The same ID column fills both id and tid.
		this.tid = xrw.getInteger("ID", 0);
		this.star = xrw.getInteger("星级", 0);
		this.attrStr = xrw.getString("属性");
		this.group = xrw.getInteger("属性库", 0);
	}

	@Override
	public void decode() {
		this.attr = new FightAttr(attrStr);
	}
	
	
}
