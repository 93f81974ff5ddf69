/*
 * Binds the accumulated-recharge workbook to its two sheets: a base sheet of activity periods and
 * a reward sheet of recharge thresholds. Both sheet objects are created with the workbook object.
 */
package com.rennorex.tcg.game.config.activity.cycle.specialpay;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.specialpay.sheet.SpecialPayBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.specialpay.sheet.SpecialPayRewardSheet;

/**
 * Excel SpecialPayExcel java类.
 */
public class SpecialPayExcel extends EExcel {

	public SpecialPayBaseSheet base = new SpecialPayBaseSheet();

	public SpecialPayRewardSheet reward = new SpecialPayRewardSheet();

	@Override
	public String getFileName() {
		return "累计充值.xlsx";
	}

	@Override
	public ESheet[] getSheets() {
		// A new array is built on each call, but it always holds the same two sheet instances, in
		// base-then-reward order.
		ESheet[] sheets = { base, reward };
		return sheets;
	}

}
