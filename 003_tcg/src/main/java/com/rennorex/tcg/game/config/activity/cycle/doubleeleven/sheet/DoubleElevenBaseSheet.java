/*
 * Reads the lucky blind box base sheet into DoubleElevenBaseRow objects and finds the row that is
 * active at a given moment.
 */
package com.rennorex.tcg.game.config.activity.cycle.doubleeleven.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.doubleeleven.row.DoubleElevenBaseRow;

@ApiClass(note = "幸运盲盒基础")
public class DoubleElevenBaseSheet extends ESheet<DoubleElevenBaseRow>{

	@Override
	public String getSheetName() {
		return "幸运盲盒基础";
	}

	@Override
	protected DoubleElevenBaseRow buildRow() {
		return new DoubleElevenBaseRow();
	}
	
	/**
	 * Scans rows in list order and returns the first enabled one whose inclusive startTime to
	 * endTime window holds now, so with overlapping windows the earlier row wins; null means no
	 * row matches.
	 */
	public DoubleElevenBaseRow getRowByTime(long now) {
		for(DoubleElevenBaseRow row:getList()) {
			if(now >= row.startTime && now <= row.endTime && row.enable) {
				return row;
			}
		}
		return null;
	}
}
