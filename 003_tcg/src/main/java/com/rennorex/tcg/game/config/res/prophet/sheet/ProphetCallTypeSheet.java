/*
 * Binds the prophet-temple call type sheet to its sheet name and supplies a new ProphetCallTypeRow
 * as the row factory.
 */
package com.rennorex.tcg.game.config.res.prophet.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.prophet.row.ProphetCallTypeRow;

@ApiClass(note = "先知圣殿召唤类型表")
public class ProphetCallTypeSheet extends ESheet<ProphetCallTypeRow> {

	@Override
	public String getSheetName() {
		return "先知圣殿召唤类型";
	}

	@Override
	protected ProphetCallTypeRow buildRow() {
		return new ProphetCallTypeRow();
	}

}
