/*
 * Binds the register-invite worksheet to its row type: getSheetName names the worksheet and
 * buildRow supplies an empty row per entry.
 */
package com.rennorex.tcg.game.config.invite.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.invite.row.InviteRegisterRow;

/**
 * 邀请新人注册
 */
@ApiClass(note = "邀请新人注册")
public class InviteRegisterSheet extends ESheet<InviteRegisterRow> {

	@Override
	public String getSheetName() {
		return "邀请新人注册";
	}

	@Override
	protected InviteRegisterRow buildRow() {
		return new InviteRegisterRow();
	}

}
