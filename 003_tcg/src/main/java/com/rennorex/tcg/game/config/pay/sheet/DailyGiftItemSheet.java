/*
 * Holds the daily gift prize pool and draws a random row from it through an RWList built over the
 * loaded rows.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.DailyGiftItemRow;
import com.rennorex.tcg.game.util.random.RWList;

@ApiClass(note = "每日礼奖品池表")
public class DailyGiftItemSheet extends ESheet<DailyGiftItemRow>{
	@Override
	public String getSheetName() {
		return "每日礼奖品池";
	}
	
	@Override
	protected DailyGiftItemRow buildRow() {
		return new DailyGiftItemRow();
	}
	
	private RWList<DailyGiftItemRow> rwList = new RWList<>();
	
	/**
	 * Hands the loaded row list to rwList, so random draws only from the rows passed here.
	 */
	@Override
	protected void onLoaded() {
		rwList.setup(this.list);
	}
	
	public DailyGiftItemRow random() {
		return rwList.get();
	}
	
	
	
}
