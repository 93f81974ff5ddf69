/*
 * Holds daily first-charge rows. On load it gathers their distinct rmb values into rmbSet, and
 * getRow finds a row by rmb amount and day.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.DailyFirstChargeRow;

import java.util.HashSet;
import java.util.Set;

@ApiClass(note = "每日首充")
public class DailyFirstChargeSheet extends ESheet<DailyFirstChargeRow>{
	
	@Override
	public String getSheetName() {
		return "每日首充";
	}
	
	@Override
	protected DailyFirstChargeRow buildRow() {
		return new DailyFirstChargeRow();
	}

	
	/**
	 * Filled in onLoaded. Rows sharing an rmb value add one entry between them.
	 */
	@ApiField(note = "充值档位")
	public Set<Integer> rmbSet = new HashSet<>();
	
	@Override
	protected void onLoaded() {
		for(DailyFirstChargeRow row : getList()){
			rmbSet.add(row.rmb);
		}
	}
	
	/**
	 * Returns the first row, in list order, whose rmb equals the argument and whose inclusive
	 * dayMin..dayMax range holds day. Returns null when none does.
	 */
	public DailyFirstChargeRow getRow(int rmb, int day){
		for(DailyFirstChargeRow row : getList()){
			if(row.rmb != rmb){
				continue;
			}
			if(day >= row.dayMin && day <= row.dayMax){
				return row;
			}
		}
		return null;
	}
	
}
