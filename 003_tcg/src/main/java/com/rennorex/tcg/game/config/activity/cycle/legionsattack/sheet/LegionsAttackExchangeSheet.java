/*
 * Holds the exchange reward rows of the legions-attack activity and looks them up by exchange
 * group or by id, scanning the loaded list each call.
 */
package com.rennorex.tcg.game.config.activity.cycle.legionsattack.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.row.LegionsAttackExchangeRow;

import java.util.ArrayList;
import java.util.List;

public class LegionsAttackExchangeSheet extends ESheet<LegionsAttackExchangeRow>{

	@Override
	public String getSheetName() {
		return "军团入侵兑换奖励";
	}

	@Override
	protected LegionsAttackExchangeRow buildRow() {
		return new LegionsAttackExchangeRow();
	}
	
	/**
	 * Collects the ids of every row in the group in list order; an unknown group gives an empty
	 * list.
	 */
	public List<Integer> getItemTid(int exchangeGroup){
		List<Integer>  result = new ArrayList<>();
		for(LegionsAttackExchangeRow row : getList()) {
			if(row.exchangeGroup == exchangeGroup) {
				result.add(row.id);
			}
		}
		return result;
	}
	
	/**
	 * Returns the first row whose id equals tid, or null.
	 */
	public LegionsAttackExchangeRow getRowByTid(int tid) {
		for(LegionsAttackExchangeRow row : getList()) {
			if(row.id == tid) {
				return row;
			}
		}
		return null;
	}

}
