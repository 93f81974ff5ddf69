/*
 * Looks up promotion rows by star by scanning the loaded list in its stored order and taking the
 * first row whose star is at least the given value. The next and previous lookups step one
 * position from that match, so their results only make sense when the list runs in rising star
 * order.
 */
package com.rennorex.tcg.game.config.mix.grade.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.grade.row.CrossGradeLevelRow;

public class CrossGradeLevelSheet extends ESheet<CrossGradeLevelRow> {

	@Override
	public String getSheetName() {
		return "段位升级";
	}

	@Override
	protected CrossGradeLevelRow buildRow() {
		return new CrossGradeLevelRow();
	}

	/**
	 * 获得  大于等于当前星级的row
	 * */
	public CrossGradeLevelRow getRowByStar(int star) {
		for(CrossGradeLevelRow row : getList()) {
			if(row.star >= star)
				return row;
		}
		return null;
	}

	/**
	 * With rows at 10, 20 and 30 stars, a star of 15 matches the 20 row. A star above 30 matches
	 * nothing and gives 0.
	 */
	public int getInheritStarByStar(int star) {
		for(CrossGradeLevelRow row : getList()) {
			if(row.star >= star)
				return row.inheritStar;
		}
		return 0;
	}

	/**
	 * For 15 in that example this returns the 30 row. A match on the last row, or no match at all,
	 * gives null.
	 */
	public CrossGradeLevelRow getNextRowByStar(int star) {
		for(int i = 0; i < getList().size(); i++) {
			if(getList().get(i).star >= star) {
				if(i + 1 >= getList().size()) 
					return null;
				
				return getList().get(i + 1);
			}
		}
		return null;
	}
	
	/**
	 * For 15 this returns the 10 row. A match on the first row gives null.
	 */
	public CrossGradeLevelRow getPreRowByStar(int star) {
		for(int i = 0; i < getList().size(); i++) {
			if(getList().get(i).star >= star) {
				if(i == 0)
					return null;
				
				return getList().get(i - 1);
			}
		}
		return null;
	}
}
