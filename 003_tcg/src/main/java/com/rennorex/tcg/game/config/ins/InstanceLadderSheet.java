/*
 * Sheet that holds the ladder instance rows, with only its name and row factory defined.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.tcg.game.config.ESheet;

/**
 * 跨服天梯实例
 *
 */
public class InstanceLadderSheet extends ESheet<InstanceLadderRow> {

	@Override
	public String getSheetName() {
		return "跨服天梯实例";
	}

	@Override
	protected InstanceLadderRow buildRow() {
		return new InstanceLadderRow();
	}

}
