/*
 * Reads one row that ties a turn to an extra weight for the grand prize. ID and 轮次 have no
 * defaults, while a blank 终极大奖增加权重 becomes 0.
 */
package com.rennorex.tcg.game.config.activity.cycle.universebox.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class UniverseBoxCheatRow extends ERow {

	@ApiField(note = "轮次")
	public int turn;
	@ApiField(note = "终极大奖增加权重")
	public double addWeight;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("ID");
		turn = xr.getInteger("轮次");
		addWeight = xr.getDouble("终极大奖增加权重", (double) 0);
	}

}
