/*
 * Binds the box reward sheet name to its row type; buildRow returns a new, empty
 * OpenPacketBoxRwdRow on every call.
 */
package com.rennorex.tcg.game.config.activity.cycle.open.packet.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.open.packet.row.OpenPacketBoxRwdRow;

@ApiClass(note = "开服红包宝箱奖励")
public class OpenPacketBoxRwdSheet extends ESheet<OpenPacketBoxRwdRow> {

	@Override
	public String getSheetName() {
		return "开服红包宝箱奖励";
	}

	@Override
	protected OpenPacketBoxRwdRow buildRow() {
		return new OpenPacketBoxRwdRow();
	}

}
