/*
 * Binds 战斗.xlsx to four sheets: buff, position, camp bonus and fight test.
 */
package com.rennorex.tcg.game.config.fight;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "战斗相关模板表")
public class FightExcel extends EExcel {
	public String getFileName() {
		return "战斗.xlsx";
	}
	public BuffSheet buff = new BuffSheet();
	public PositionSheet position = new PositionSheet();
	public CampAttrSheet campAttr = new CampAttrSheet();
	public FightTestSheet test = new FightTestSheet();
	/**
	 * Builds a new array on each call, wrapping the same sheet instances in a fixed order.
	 */
	public ESheet[] getSheets() {
		return new ESheet[] {buff, position, campAttr, test};
	}
}
