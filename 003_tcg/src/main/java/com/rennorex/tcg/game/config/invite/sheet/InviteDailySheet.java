/*
 * Loads the daily invite worksheet and lets callers look up a row by its id.
 */
package com.rennorex.tcg.game.config.invite.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.invite.row.InviteDailyRow;

/**
 * 每日邀请
 */
@ApiClass(note = "每日邀请")
public class InviteDailySheet extends ESheet<InviteDailyRow> {

	@Override
	public String getSheetName() {
		return "每日邀请";
	}

	@Override
	protected InviteDailyRow buildRow() {
		return new InviteDailyRow();
	}
	
	
	/**
	 * Returns the first matching row object itself, not a copy, after a linear scan; it returns
	 * null when the id is absent.
	 */
	public  InviteDailyRow getRow(int id){
		for(InviteDailyRow row : getList()){
			if(row.id == id){
				return row;
			}
		}
		return null;
	}

}
