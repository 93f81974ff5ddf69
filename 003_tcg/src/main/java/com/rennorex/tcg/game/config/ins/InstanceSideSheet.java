/*
 * Sheet of side instance rows; it names the sheet and creates an InstanceSideRow for each row
 * read.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

/**
 * 一方实例
 *
 */
@ApiClass(note="一方实例")
public class InstanceSideSheet extends ESheet<InstanceSideRow> {

	@Override
	public String getSheetName() {
		return "一方实例";
	}

	@Override
	protected InstanceSideRow buildRow() {
		return new InstanceSideRow();
	}

}
