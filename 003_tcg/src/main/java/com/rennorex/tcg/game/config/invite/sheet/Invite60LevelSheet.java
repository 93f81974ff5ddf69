/*
 * Loads the level-60 invite reward worksheet and lets callers fetch one row's reward by its id.
 */
package com.rennorex.tcg.game.config.invite.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.invite.row.Invite60LevelRow;

/**
 * 邀请60级奖励
 */
@ApiClass(note = "邀请60级奖励")
public class Invite60LevelSheet extends ESheet<Invite60LevelRow> {

	@Override
	public String getSheetName() {
		return "邀请60级奖励";
	}

	@Override
	protected Invite60LevelRow buildRow() {
		return new Invite60LevelRow();
	}
	
	
	/**
	 * Scans getList() in order and returns copy() of the first row whose id matches; it returns
	 * null when no row has that id, so callers must check.
	 */
	public MixRes getReward(int id){
		for(Invite60LevelRow row : getList()){
			if(row.id == id){
				return row.reward.copy();
			}
		}
		return null;
	}

}
