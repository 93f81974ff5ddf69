/*
 * Sheet of master snapshot instance rows; it names the sheet and builds an InstanceMsRow for each
 * row.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

/**
 * 主角快照实例
 *
 */
@ApiClass(note="主角快照实例")
public class InstanceMsSheet extends ESheet<InstanceMsRow> {

	@Override
	public String getSheetName() {
		return "主角快照实例";
	}

	@Override
	protected InstanceMsRow buildRow() {
		return new InstanceMsRow();
	}
	
}
