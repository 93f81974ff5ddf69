/*
 * Cycle mall item sheet that gathers the tid values of all rows in a mall group, in sheet order.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallItemRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "循环商城商品")
public class CycleMallItemSheet extends ESheet<CycleMallItemRow> {

	/**
	 * 获取名称
	 */
	public String getSheetName() {
		return "循环商城商品";
	}

	/**
	 * 创建数据
	 */
	protected CycleMallItemRow buildRow() {
		return new CycleMallItemRow();
	}

	/**
	 * Gives an empty list for a group with no rows. Repeated tids are kept.
	 */
	public List<Integer> getItemTid(int mallGroup) {
		List<Integer> result = new ArrayList<>();
		for (CycleMallItemRow row : getList()) {
			if (mallGroup == row.mallGroup) {
				result.add(row.tid);
			}
		}
		return result;
	}
	
}
