/*
 * Holds weekly limited-purchase mall rows and lists the tids of the rows whose cycle is 1.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.WeekMallRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "周限购商城")
public class WeekMallSheet extends ESheet<WeekMallRow>{

	@Override
	public String getSheetName() {
		return "周限购商城";
	}

	@Override
	protected WeekMallRow buildRow() {
		return new WeekMallRow();
	}
	
	/**
	 * Rows with any other cycle value are skipped. Tids keep sheet order, and the list is empty
	 * when no row has cycle 1.
	 */
	public List<Integer> getCurrentItemIds(){
		List<Integer> itemIds = new ArrayList<>();
		for(WeekMallRow row : getList()){
			if(row.cycle == 1){
				itemIds.add(row.tid);
			}
		}
		return itemIds;
	}
}
