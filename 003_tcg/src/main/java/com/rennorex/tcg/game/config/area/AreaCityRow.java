/*
 * Holds one city row of the area sheet: its own code, its name, and the code of the province it
 * belongs to.
 */
package com.rennorex.tcg.game.config.area;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class AreaCityRow extends ERow {

	@ApiField(note = "code")
	public int code;
	@ApiField(note = "名称")
	public String name;
	@ApiField(note = "从属code")
	public int belongCode;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		// The row id is taken from the code column and falls back to -1 when the cell is missing.
		// The code field is read again below without a default.
		this.id = xrw.getInteger("code", -1);
		code = xrw.getInteger("code");
		name = xrw.getString("名称");
		// AreaCitySheet groups cities by this value, so it must equal a province code for the city
		// to be found.
		belongCode = xrw.getInteger("从属code");
	}
	
}
