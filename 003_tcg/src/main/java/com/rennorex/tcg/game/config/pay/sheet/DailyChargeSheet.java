/*
 * Holds daily charge rows and picks those whose open-day window covers the server's current open
 * day, which is read from Game.status.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.DailyChargeRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "每日累充")
public class DailyChargeSheet extends ESheet<DailyChargeRow>{

	@Override
	public String getSheetName() {
		return "每日累充";
	}

	@Override
	protected DailyChargeRow buildRow() {
		return new DailyChargeRow();
	}

	/**
	 * Both bounds are inclusive. For example, open day 5 keeps a row with range 1–5 but skips a
	 * row with range 6–10. The result is empty when no row matches.
	 */
	public List<DailyChargeRow> getRowByDay(){
		int openDay = Game.status.getOpenDay();
		List<DailyChargeRow> result = new ArrayList<>();
		for(DailyChargeRow row : getList()){
			if(openDay < row.openDayMin || openDay > row.openDayMax){
				continue;
			}
			result.add(row);
		}
		return result;
	}
	
	
}
