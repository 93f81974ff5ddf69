/*
 * Maps a star count to grade tiers by walking the list in its stored order. getRowByStar keeps the
 * last row reached before some row's star exceeds the input, and getNextRowByStar returns that
 * first exceeding row.
 */
package com.rennorex.tcg.game.config.mix.grade.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.grade.row.CrossGradeRewardRow;

public class CrossGradeRewardSheet extends ESheet<CrossGradeRewardRow> {

	@Override
	public String getSheetName() {
		return "段位奖励";
	}

	@Override
	protected CrossGradeRewardRow buildRow() {
		return new CrossGradeRewardRow();
	}

	/**
	 * With tiers at 0, 5 and 10 stars, 7 gives the 5 tier and 12 gives the 10 tier. A negative
	 * input, or a star below the first tier, gives null.
	 */
	public CrossGradeRewardRow getRowByStar(int star) {
		if(star < 0) {
			return null;
		}
		
		CrossGradeRewardRow tmpRow = null;
		
		for(CrossGradeRewardRow row : getList()) {
			if(star < row.star) {
				break;
			}
			
			tmpRow = row;
		}
		
		return tmpRow;
	}
	
	/**
	 * @param star 当前星级
	 * @return 下一个段位的row | null
	 * */
	public CrossGradeRewardRow getNextRowByStar(int star) {
		if(star < 0) {
			return null;
		}
		
		CrossGradeRewardRow tmpRow = null;
		
		// For 7 this returns the 10 tier. A star at or past the last tier gives null.
		for(CrossGradeRewardRow row : getList()) {
			if(star < row.star) {
				return row;
			}
		}
		
		return tmpRow;
	}
}
