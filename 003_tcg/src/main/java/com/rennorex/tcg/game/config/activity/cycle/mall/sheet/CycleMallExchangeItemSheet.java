/*
 * Exchange item sheet that lists the row ids of an exchange group and finds one row by id, both by
 * a linear scan.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallExchangeItemRow;

import java.util.ArrayList;
import java.util.List;

public class CycleMallExchangeItemSheet extends ESheet<CycleMallExchangeItemRow> {

	/**
	 * 获取名称
	 */
	public String getSheetName() {
		return "自然日兑换商城商品";
	}

	/**
	 * 创建数据
	 */
	protected CycleMallExchangeItemRow buildRow() {
		return new CycleMallExchangeItemRow();
	}

	/**
	 * Collects each matching row's id field, the same value that getRowByTid compares against.
	 */
	public List<Integer> getItemTid(int exchangeGroup) {
		List<Integer> result = new ArrayList<>();
		for (CycleMallExchangeItemRow row : getList()) {
			if (exchangeGroup == row.exchangeGroup) {
				result.add(row.id);
			}
		}
		return result;
	}
	
	/**
	 * Scans all rows and returns the first with this id, or null when none has it, so callers must
	 * check for null.
	 */
	public CycleMallExchangeItemRow getRowByTid(int tid) {
		for (CycleMallExchangeItemRow row : getList()) {
			if (row.id == tid) {
				return row;
			}
		}
		return null;
	}
}
