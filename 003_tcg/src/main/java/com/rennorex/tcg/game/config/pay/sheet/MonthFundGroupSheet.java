/*
 * Holds month fund reward-group rows and maps a fund type plus an open day to a group number.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.MonthFundGroupRow;

@ApiClass(note = "月基金奖励分组")
public class MonthFundGroupSheet extends ESheet<MonthFundGroupRow>{

	@Override
	public String getSheetName() {
		return "月基金奖励分组";
	}

	@Override
	protected MonthFundGroupRow buildRow() {
		return new MonthFundGroupRow();
	}

	/**
	 * Returns the group of the first row, in list order, with a matching type and an inclusive
	 * open-day range that holds openDay. Returns 0 when nothing matches.
	 */
	public int getGroup(int type, int openDay){
		for(MonthFundGroupRow row : getList()){
			if(row.type != type){
				continue;
			}
			if(openDay < row.openDayMin || openDay > row.openDayMax){
				continue;
			}
			return row.group;
		}
		return 0;
	}
	
	
}
