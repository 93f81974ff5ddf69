/*
 * Sheet of hero instance rows; it supplies the sheet name and builds an InstanceHeroRow for each
 * row read.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;

/**
 * 英雄实例
 *
 */
@ApiClass(note="英雄实例")
public class InstanceHeroSheet extends ESheet<InstanceHeroRow> {

	@Override
	public String getSheetName() {
		return "英雄实例";
	}

	@Override
	protected InstanceHeroRow buildRow() {
		return new InstanceHeroRow();
	}

	
	
}
