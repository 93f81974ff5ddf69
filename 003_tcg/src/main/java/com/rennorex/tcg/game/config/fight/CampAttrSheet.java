/*
 * Looks up camp bonus rows, either by camp code alone or by camp code and hero count.
 */
package com.rennorex.tcg.game.config.fight;

import com.rennorex.tcg.game.config.ESheet;

public class CampAttrSheet extends ESheet<CampAttrRow> {

	@Override
	public String getSheetName() {
		return "阵营加成";
	}

	@Override protected CampAttrRow buildRow(){return new CampAttrRow();}
	
	/**
	 * Returns the first row with camp 0; when there is none, it returns an empty new row instead
	 * of null.
	 */
	public CampAttrRow findFullCamp() {
		for (CampAttrRow row : list) {
			if(row.camp == (byte)0) return row;
		}
		return new CampAttrRow();
	}
	
	/**
	 * Both camp and num must match exactly, otherwise null.
	 */
	public CampAttrRow find(byte camp, int num) {
		for (CampAttrRow row : list) {
			if(row.camp == camp && row.num == num) return row;
		}
		return null;
	}
}
