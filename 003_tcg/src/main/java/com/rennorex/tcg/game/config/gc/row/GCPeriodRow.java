/*
 * Maps one sheet row to a phase number, a day count and a time text, and has no further decoding
 * step.
 */
package com.rennorex.tcg.game.config.gc.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "组队冠军赛阶段")
public class GCPeriodRow extends ERow {
	@ApiField(note = "阶段ID")
	public int period;
	@ApiField(note = "开始天数")
	public int weekOfDay;
	@ApiField(note = "开始时间")
	public String timeStr;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		id = xrw.getInteger("阶段ID", 0);
		// id and period come from the same column, so the two always hold equal values; period
		// gives the number a field of its own.
		period = xrw.getInteger("阶段ID", 0);
		weekOfDay = xrw.getInteger("开始天数", 0);
		timeStr = xrw.getString("开始时间");
	}

	@Override
	public void decode() {
	}
}
