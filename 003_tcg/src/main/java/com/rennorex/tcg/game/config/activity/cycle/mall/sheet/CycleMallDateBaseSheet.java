/*
 * Sheet of date-based mall rows, queried by time and by group. Unlike the cycle mall base sheet, a
 * row here also needs now to be past its openDayTime, and the group lookup scans from the end.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallDateBaseRow;

import java.util.ArrayList;
import java.util.List;

public class CycleMallDateBaseSheet extends ESheet<CycleMallDateBaseRow> {

	/**
	 * 获取名称
	 */
	public String getSheetName() {
		return "自然日期商城基础";
	}

	/**
	 * 创建数据
	 */
	protected CycleMallDateBaseRow buildRow() {
		return new CycleMallDateBaseRow();
	}

	public List<CycleMallDateBaseRow> getRowByTime(long now) {
		List<CycleMallDateBaseRow> result = new ArrayList<>();
		for (CycleMallDateBaseRow row : getList()) {
			// Skips rows whose inclusive startTime..endTime window does not hold now.
			if (now < row.startTime || now > row.endTime) {
				continue;
			}
			// Also requires now to be strictly after openDayTime, so now equal to openDayTime
			// still excludes the row.
			if (now <= row.openDayTime) {
				continue;
			}
			result.add(row);
		}
		return result;
	}

	public int getFuncIdByGroup(int mallGroup) {
		// Scans from the last row, so when several rows share a group the latest one in the sheet
		// wins. Returns -1 if none match.
		for (int i = getList().size() - 1; i >= 0; i--) {
			if (getList().get(i).mallGroup == mallGroup) {
				return getList().get(i).funcId;
			}
		}
		return -1;
	}
}
