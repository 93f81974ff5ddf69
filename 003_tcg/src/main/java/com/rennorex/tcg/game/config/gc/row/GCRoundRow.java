/*
 * Reads one knockout round: its number, which fills both id and round, and its match time.
 */
package com.rennorex.tcg.game.config.gc.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "组队冠军赛淘汰赛轮次")
public class GCRoundRow extends ERow {
	@ApiField(note = "轮次ID")
	public int round;
	@ApiField(note = "比赛时间")
	public long time;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		id = xrw.getInteger("轮次ID", 0);
		round = xrw.getInteger("轮次ID", 0);
		time = xrw.getLong("比赛时间", 0L);
		// Scales the sheet value by 1000, so a cell of 3600 is stored as 3600000; any code reading
		// time gets the scaled figure.
		time *= 1000;
	}

	@Override
	public void decode() {
	}
}
