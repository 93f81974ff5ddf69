/*
 * Opponent pool row whose id comes from the side-instance ID column, so each row points at one
 * side instance.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * 对手库
 *
 */
public class InstanceOpponentRow extends ERow {
	
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("一方实例ID", -1);
	}

	@Override
	public void decode() {
	}

}
