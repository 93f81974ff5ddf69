/*
 * A camp bonus row: a camp code, a fielded hero count and an effect string that decode parses into
 * attr.
 */
package com.rennorex.tcg.game.config.fight;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CampAttrRow extends ERow {

	public byte camp;
	public int num; 
	public String attrStr;
	
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID");
		this.camp = xrw.getByte("阵营", (byte)0);
		// The hero count falls back to 1 when the cell is empty.
		this.num = xrw.getInteger("上阵英雄数", 1);
		this.attrStr = xrw.getString("效果");
	}

	/**
	 * Created up front, so attr is never null, even when decode has not run or attrStr is empty.
	 */
	public FightAttr attr = new FightAttr();
	@Override
	public void decode() {
		attr.parse(this.attrStr);
	}
	
}
