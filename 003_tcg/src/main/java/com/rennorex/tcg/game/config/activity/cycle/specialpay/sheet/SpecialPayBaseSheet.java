/*
 * Sheet of activity periods. getRowByTime scans the rows in list order and returns the first whose
 * startTime to endTime range, inclusive at both ends, contains the given time, or null if none
 * does.
 */
package com.rennorex.tcg.game.config.activity.cycle.specialpay.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.specialpay.row.SpecialPayBaseRow;

/**
 * Excel SpecialPayBaseSheet java类.
 */
public class SpecialPayBaseSheet extends ESheet<SpecialPayBaseRow> {

	@Override
	public String getSheetName() {
		return "累计充值基础";
	}

	@Override
	protected SpecialPayBaseRow buildRow() {
		return new SpecialPayBaseRow();
	}

	/**
	 * 获得当前一期累计充值活动.
	 */
	public SpecialPayBaseRow getRowByTime(long now) {
		// This relies on parseTime having been run on each row, since the ranges are only set
		// there.
		for (SpecialPayBaseRow row : getList()) {
			if (now >= row.startTime && now <= row.endTime) {
				return row;
			}
		}
		return null;
	}

}
