/*
 * Reads the robot pool sheet and offers a filter by match type.
 */
package com.rennorex.tcg.game.config.mix.grade.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.grade.row.CrossGradeRobotRow;

import java.util.ArrayList;
import java.util.List;

public class CrossGradeRobotSheet extends ESheet<CrossGradeRobotRow> {

	@Override
	public String getSheetName() {
		return "跨服段位赛机器人库";
	}

	@Override
	protected CrossGradeRobotRow buildRow() {
		return new CrossGradeRobotRow();
	}

	/**
	 * Returns a new list of every row whose type equals the argument, in sheet order. No match
	 * gives an empty list, never null.
	 */
	public List<CrossGradeRobotRow> getRowsByType(int type){
		List<CrossGradeRobotRow> rows = new ArrayList<>();
		for(CrossGradeRobotRow row : getList()) {
			if(row.type == type) {
				rows.add(row);
			}
		}
		
		return rows;
	}
}
