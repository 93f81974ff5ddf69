/*
 * Binds the daily be-invited reward worksheet to its row type: getSheetName names the worksheet
 * and buildRow supplies an empty row for each entry.
 */
package com.rennorex.tcg.game.config.invite.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.invite.row.BeInvitedDailyRow;

/**
 * 每日被邀请奖励
 */
@ApiClass(note = "每日被邀请奖励")
public class BeInvitedDailySheet extends ESheet<BeInvitedDailyRow> {

	@Override
	public String getSheetName() {
		return "每日被邀请奖励";
	}

	@Override
	protected BeInvitedDailyRow buildRow() {
		return new BeInvitedDailyRow();
	}

}
