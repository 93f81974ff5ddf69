/*
 * Binds the 合服任务 sheet to MergeTaskRow and adds a lookup of a row by task id.
 */
package com.rennorex.tcg.game.config.activity.merge.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.merge.row.MergeTaskRow;

@ApiClass(note = "合服任务")
public class MergeTaskSheet extends ESheet<MergeTaskRow> {

	@Override
	public String getSheetName() {
		return "合服任务";
	}

	@Override
	protected MergeTaskRow buildRow() {
		return new MergeTaskRow();
	}
	
	/**
	 * Scans the rows in list order and returns the first one whose taskId matches. It returns null
	 * when no row matches, so callers must check for null.
	 */
	public MergeTaskRow getTaskRow(int taskId) {
		for (MergeTaskRow row : getList()) {
			if(row.taskId == taskId)
				return row;
		}
		return null;
	}

}
