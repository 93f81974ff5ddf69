/*
 * Grinding mall item sheet. Its only query scans every row and returns the first with a given id,
 * or null when none has it.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallGrindingItemRow;

public class CycleMallGrindingItemSheet extends ESheet<CycleMallGrindingItemRow> {

	/**
	 * 获取名称
	 */
	public String getSheetName() {
		return "自然日研磨商城商品";
	}

	/**
	 * 创建数据
	 */
	protected CycleMallGrindingItemRow buildRow() {
		return new CycleMallGrindingItemRow();
	}

	public CycleMallGrindingItemRow getRowByTid(int tid) {
		for (CycleMallGrindingItemRow row : getList()) {
			if (row.id == tid) {
				return row;
			}
		}
		return null;
	}
}
