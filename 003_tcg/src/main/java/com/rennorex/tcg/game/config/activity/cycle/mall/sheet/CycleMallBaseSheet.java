/*
 * Configuration sheet of mall rows. Besides building rows, it keeps the rows whose inclusive time
 * window holds a given moment and maps a mall group to its function id.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallBaseRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "循环商城基础")
public class CycleMallBaseSheet extends ESheet<CycleMallBaseRow> {

	/**
	 * 获取名称
	 */
	public String getSheetName() {
		return "循环商城基础";
	}

	/**
	 * 创建数据
	 */
	protected CycleMallBaseRow buildRow() {
		return new CycleMallBaseRow();
	}

	/**
	 * Keeps every row with startTime <= now <= endTime, in sheet order. Gives an empty list when
	 * none match.
	 */
	public List<CycleMallBaseRow> getRowByTime(long now) {
		List<CycleMallBaseRow> result = new ArrayList<>();
		for (CycleMallBaseRow row : getList()) {
			if (now >= row.startTime && now <= row.endTime) {
				result.add(row);
			}
		}
		return result;
	}

	/**
	 * Returns the funcId of the first row in sheet order with this group, or -1 when no row has
	 * it.
	 */
	public int getFuncIdByGroup(int mallGroup) {
		for (CycleMallBaseRow row : getList()) {
			if (row.mallGroup == mallGroup) {
				return row.funcId;
			}
		}
		return -1;
	}
}
