/*
 * Item sheet whose query collects the tid of each row in a mall group, in sheet order.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallDateItemRow;

import java.util.ArrayList;
import java.util.List;

public class CycleMallDateItemSheet extends ESheet<CycleMallDateItemRow> {

	/**
	 * 获取名称
	 */
	public String getSheetName() {
		return "自然日期商城商品";
	}

	/**
	 * 创建数据
	 */
	protected CycleMallDateItemRow buildRow() {
		return new CycleMallDateItemRow();
	}

	/**
	 * Gives an empty list for an unknown group. Repeated tids are kept, not removed.
	 */
	public List<Integer> getItemTid(int mallGroup) {
		List<Integer> result = new ArrayList<>();
		for (CycleMallDateItemRow row : getList()) {
			if (mallGroup == row.mallGroup) {
				result.add(row.tid);
			}
		}
		return result;
	}
}
