/*
 * Grinding mall base sheet keyed by grindingGroup. It filters rows by an inclusive time window and
 * maps a group to its function id.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallGrindingBaseRow;

import java.util.ArrayList;
import java.util.List;

public class CycleMallGrindingBaseSheet extends ESheet<CycleMallGrindingBaseRow> {

	/**
	 * 获取名称
	 */
	public String getSheetName() {
		return "自然日研磨商城基础";
	}

	/**
	 * 创建数据
	 */
	protected CycleMallGrindingBaseRow buildRow() {
		return new CycleMallGrindingBaseRow();
	}

	/**
	 * Keeps every row with startTime <= now <= endTime. Gives an empty list when none match.
	 */
	public List<CycleMallGrindingBaseRow> getRowByTime(long now) {
		List<CycleMallGrindingBaseRow> result = new ArrayList<>();
		for (CycleMallGrindingBaseRow row : getList()) {
			if (now >= row.startTime && now <= row.endTime) {
				result.add(row);
			}
		}
		return result;
	}

	public int getFuncIdByGroup(int mallGroup) {
		// Scans backwards and compares against grindingGroup, so the last row with the group wins.
		// Returns -1 if none match.
		for (int i = getList().size() - 1; i >= 0; i--) {
			if (getList().get(i).grindingGroup == mallGroup) {
				return getList().get(i).funcId;
			}
		}
		return -1;
	}
}
