/*
 * Loads the prototype-to-bond-group sheet by name and uses ProtoToYokeRow as the row factory.
 */
package com.rennorex.tcg.game.config.yoke.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.yoke.row.ProtoToYokeRow;

public class ProtoToYokeSheet extends ESheet<ProtoToYokeRow> {

	@Override
	public String getSheetName() {
		return "原型对应羁绊组";
	}

	@Override
	protected ProtoToYokeRow buildRow() {
		return new ProtoToYokeRow();
	}

}
