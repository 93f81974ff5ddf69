/*
 * Binds the configuration sheet name to OpenPacketCfgRow; buildRow returns a new, empty row on
 * every call, and there are no lookup helpers.
 */
package com.rennorex.tcg.game.config.activity.cycle.open.packet.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.open.packet.row.OpenPacketCfgRow;

@ApiClass(note = "开服红包配置")
public class OpenPacketCfgSheet extends ESheet<OpenPacketCfgRow> {

	@Override
	public String getSheetName() {
		return "开服红包配置";
	}

	@Override
	protected OpenPacketCfgRow buildRow() {
		return new OpenPacketCfgRow();
	}

}
