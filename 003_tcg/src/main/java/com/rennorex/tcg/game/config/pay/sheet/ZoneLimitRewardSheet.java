/*
 * Defines the ZoneLimitRewardRow sheet: getSheetName gives its name and buildRow returns a blank
 * row for the base class to populate.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.ZoneLimitRewardRow;

@ApiClass(note = "全服限购次数奖励")
public class ZoneLimitRewardSheet extends ESheet<ZoneLimitRewardRow>{

	@Override
	public String getSheetName() {
		return "全服限购次数奖励";
	}

	@Override
	protected ZoneLimitRewardRow buildRow() {
		return new ZoneLimitRewardRow();
	}

	
}
