/*
 * Loads the FairyUp summon count reward rows and finds one by reward group and id.
 */
package com.rennorex.tcg.game.config.activity.cycle.fairyup.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.fairyup.row.FairyUpRewardRow;

public class FairyUpRewardSheet extends ESheet<FairyUpRewardRow>{
	@Override
	public String getSheetName() {
		return "仙器UP召唤次数奖励";
	}
	@Override
	protected FairyUpRewardRow buildRow() {
		return new FairyUpRewardRow();
	}
	/**
	 * A linear scan over all rows; the first row matching both rewardGroup and id wins, and null
	 * is returned when none does.
	 */
	public FairyUpRewardRow getRowByGroupAndTid(int rewardGroup,int tid) {
		for(FairyUpRewardRow reward:getList()) {
			if(reward.rewardGroup==rewardGroup&&reward.id==tid) {return reward;}
		}
		return null;
	}
}
