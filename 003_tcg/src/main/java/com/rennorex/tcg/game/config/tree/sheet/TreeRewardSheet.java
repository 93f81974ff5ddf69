/*
 * Loads the fruit reward sheet and, once loading ends, hands its rows to an RWList so that
 * randomRewardTid can draw a reward id by weight.
 */
package com.rennorex.tcg.game.config.tree.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.tree.row.TreeRewardRow;
import com.rennorex.tcg.game.util.random.RWList;

@ApiClass(note = "菩提树果实奖励")
public class TreeRewardSheet extends ESheet<TreeRewardRow> {

	@Override
	public String getSheetName() {
		return "菩提树果实奖励";
	}

	@Override
	protected TreeRewardRow buildRow() {
		return new TreeRewardRow();
	}

	private RWList<TreeRewardRow> rwList = new RWList<>();

	@Override
	protected void onLoaded() {
		rwList.setup(getList());
	}

	/**
	 * Returns -1 when the weighted list yields no row; otherwise returns the reward id of the
	 * drawn row.
	 */
	public int randomRewardTid() {
		final TreeRewardRow row = rwList.get();
		if (row == null) return -1;
		return row.tid;
	}

}
