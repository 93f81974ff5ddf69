/*
 * Holds the refund for one hero level. The level becomes id, and decode turns the refunded
 * experience and gold into a MixRes reward.
 */
package com.rennorex.tcg.game.config.res.hero.sacrifice.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class SacrificeLevelRow extends ERow {

	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("英雄等级");
		exp = xr.getLong("返还经验", 0l);
		M0 = xr.getLong("返还金币", 0l);
	}

	public void decode() {
		reward = new MixRes();
		// Any nonzero amount is added, negative ones included, while zero is skipped.
		if (exp != 0)
			reward.addItem(new MixResItem((byte) 0, 4, exp));
		if (M0 != 0)
			reward.addItem(new MixResItem((byte) 0, 0, M0));
	}

	@ApiField(note = "返还经验")
	private long exp;
	@ApiField(note = "返还金币")
	private long M0;

	public MixRes reward;

}
