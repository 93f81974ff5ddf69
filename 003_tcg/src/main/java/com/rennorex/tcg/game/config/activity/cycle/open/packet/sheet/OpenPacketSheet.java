/*
 * Holds base rows and picks the one whose active window contains a given time.
 */
package com.rennorex.tcg.game.config.activity.cycle.open.packet.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.open.packet.row.OpenPacketRow;

@ApiClass(note = "开服红包基础")
public class OpenPacketSheet extends ESheet<OpenPacketRow> {

	@Override
	public String getSheetName() {
		return "开服红包基础";
	}

	@Override
	protected OpenPacketRow buildRow() {
		return new OpenPacketRow();
	}

	/**
	 * Returns the first row, in getList order, with startTime <= now <= endTime, or null; both
	 * bounds are 0 until parseTime runs.
	 */
	public OpenPacketRow getRowByTime(long now) {
		for (OpenPacketRow row : getList()) {
			if (now >= row.startTime && now <= row.endTime) {
				return row;
			}
		}
		return null;
	}

}
