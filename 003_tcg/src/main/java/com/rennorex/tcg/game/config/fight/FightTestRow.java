/*
 * A fight test row that pairs a side instance ID with a function ID.
 */
package com.rennorex.tcg.game.config.fight;

import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class FightTestRow extends ERow {

	public int sideInsId;
	public int funcId;
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID");
		// Both IDs fall back to -1 when the cell is empty.
		this.sideInsId = xrw.getInteger("一方实例ID", -1);
		this.funcId = xrw.getInteger("功能ID", -1);
	}
	@Override
	public void decode() {
		super.decode();
	}
}
