/*
 * Loads the tree level sheet, sorts its rows from the highest level to the lowest once loading
 * ends, and maps experience to a level.
 */
package com.rennorex.tcg.game.config.tree.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.tree.row.TreeLevelRow;

import java.util.Comparator;

@ApiClass(note = "菩提树等级")
public class TreeLevelSheet extends ESheet<TreeLevelRow> {

	@Override
	public String getSheetName() {
		return "菩提树等级";
	}

	@Override
	protected TreeLevelRow buildRow() {
		return new TreeLevelRow();
	}

	@Override
	protected void onLoaded() {
		// 倒序，从高等级往低等级找
		getList().sort(Comparator.comparing(a -> -a.level));
	}

	/**
	 * Scans from the top level down and returns the first level whose threshold exp reaches. With
	 * thresholds 0, 100 and 300, an exp of 150 gets the level at 100. An exp below every threshold
	 * returns 0.
	 */
	public int getLevelByExp(int exp) {
		for (TreeLevelRow row : getList()) {
			if (exp >= row.exp) {
				return row.level;
			}
		}
		return 0;
	}
}
