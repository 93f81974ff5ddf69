/*
 * Exchange mall base sheet keyed by exchangeGroup rather than mallGroup. It offers a
 * group-to-function lookup and an inclusive time filter.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallExchangeBaseRow;

import java.util.ArrayList;
import java.util.List;

public class CycleMallExchangeBaseSheet extends ESheet<CycleMallExchangeBaseRow> {
	
	/**
	 * 获取名称
	 */
	public String getSheetName() {
		return "自然日兑换商城基础";
	}
	
	/**
	 * 创建数据
	 */
	protected CycleMallExchangeBaseRow buildRow() {
		return new CycleMallExchangeBaseRow();
	}
	
	/**
	 * The argument is compared with exchangeGroup. The first row in sheet order wins, and -1 means
	 * no row matched.
	 */
	public int getFuncIdByGroup(int mallGroup) {
		for (CycleMallExchangeBaseRow row : getList()) {
			if (row.exchangeGroup == mallGroup) {
				return row.funcId;
			}
		}
		return -1;
	}
	
	/**
	 * Returns the rows whose startTime..endTime range contains now, inclusive at both ends, in
	 * sheet order.
	 */
	public List<CycleMallExchangeBaseRow> getRowByTime(long now) {
		List<CycleMallExchangeBaseRow> result = new ArrayList<>();
		for (CycleMallExchangeBaseRow row : getList()) {
			if (now >= row.startTime && now <= row.endTime) {
				result.add(row);
			}
		}
		return result;
	}
	
}
