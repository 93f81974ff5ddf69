/*
 * Holds weekend limited-purchase mall rows and lists the tid of every row.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.WeekendMallRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "周末限购商城")
public class WeekendMallSheet extends ESheet<WeekendMallRow>{

	@Override
	public String getSheetName() {
		return "周末限购商城";
	}

	@Override
	protected WeekendMallRow buildRow() {
		return new WeekendMallRow();
	}
	
	/**
	 * Unlike the week and month mall sheets here, this method makes no cycle check, so every row's
	 * tid is included, in list order.
	 */
	public List<Integer> getCurrentItemIds(){
		List<Integer> itemIds = new ArrayList<>();
		for(WeekendMallRow row : getList()){
			itemIds.add(row.tid);
		}
		return itemIds;
	}
}
