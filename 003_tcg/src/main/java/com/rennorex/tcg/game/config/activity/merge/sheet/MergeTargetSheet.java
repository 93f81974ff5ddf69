/*
 * Binds the 合服目标 sheet to MergeTargetRow and maps a point total to the target tid it has passed.
 */
package com.rennorex.tcg.game.config.activity.merge.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.merge.row.MergeTargetRow;

@ApiClass(note = "合服目标")
public class MergeTargetSheet extends ESheet<MergeTargetRow> {

	@Override
	public String getSheetName() {
		return "合服目标";
	}

	@Override
	protected MergeTargetRow buildRow() {
		return new MergeTargetRow();
	}

	/**
	 * Keeps the tid of the last row in list order whose point is strictly below the given point,
	 * and returns 0 if none is. With rows (point 100, tid 1) and (point 200, tid 2), a point of
	 * 200 gives 1 and a point of 201 gives 2. The result follows list order, not the highest
	 * threshold.
	 */
	public int getCurrentTid(int point) {
		int currentTid = 0;
		for (MergeTargetRow row : getList()) {
			if (point > row.point)
				currentTid = row.tid;
		}
		return currentTid;
	}
}
