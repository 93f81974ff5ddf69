/*
 * Sheet of recharge reward rows, found by the name getSheetName returns. buildRow supplies a fresh
 * SpecialPayRewardRow for each row to be read into.
 */
package com.rennorex.tcg.game.config.activity.cycle.specialpay.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.specialpay.row.SpecialPayRewardRow;

/**
 * Excel SpecialPayRewardSheet java类.
 */
public class SpecialPayRewardSheet extends ESheet<SpecialPayRewardRow> {

	@Override
	public String getSheetName() {
		return "累计充值奖励";
	}

	@Override
	protected SpecialPayRewardRow buildRow() {
		return new SpecialPayRewardRow();
	}

}
