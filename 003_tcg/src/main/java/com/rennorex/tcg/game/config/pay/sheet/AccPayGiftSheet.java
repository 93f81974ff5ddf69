/*
 * Defines the sheet of AccPayGiftRow entries. buildRow supplies empty rows for the base class to
 * fill, and onLoaded then finds the largest day among the loaded rows, which getMaxDay returns.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.AccPayGiftRow;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@ApiClass(note = "积天豪礼")
public class AccPayGiftSheet extends ESheet<AccPayGiftRow>{

	@Override
	public String getSheetName() {
		return "积天豪礼";
	}

	@Override
	protected AccPayGiftRow buildRow() {
		return new AccPayGiftRow();
	}
	
	/**
	 * Set only when at least one row exists. Duplicate days collapse in the set, so days 1, 3, 3
	 * and 7 give 7.
	 */
	@ApiField(note = "累计充值天数最大值")
	private int maxDay;
	@Override
	protected void onLoaded() {
		Set<Integer> daySet = new HashSet<>();
		for (AccPayGiftRow row : getList()) {
			daySet.add(row.day);
		}
		if(daySet.size() > 0){
			maxDay = Collections.max(daySet);
		}
	}

	public int getMaxDay() {
		return maxDay;
	}
}
