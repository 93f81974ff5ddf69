/*
 * Holds month fund reward rows and finds the reward for a given fund type, login day and group.
 */
package com.rennorex.tcg.game.config.pay.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pay.row.MonthFundRewardRow;

@ApiClass(note = "月基金奖励")
public class MonthFundRewardSheet extends ESheet<MonthFundRewardRow>{

	@Override
	public String getSheetName() {
		return "月基金奖励";
	}

	@Override
	protected MonthFundRewardRow buildRow() {
		return new MonthFundRewardRow();
	}

	/**
	 * The tid argument is compared with row.type. All three fields must be equal, the first such
	 * row in list order wins, and null is returned when none match.
	 */
	public MixRes getReward(int tid, int loginDay, int group){
		for(MonthFundRewardRow row : getList()){
			if(row.type == tid && row.loginDay == loginDay && row.group == group){
				return row.reward;
			}
		}
		return null;
	}
	
	
}
