/*
 * Holds one province row: its code, which also serves as the row id, and its name.
 */
package com.rennorex.tcg.game.config.area;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class AreaProvinceRow extends ERow {

	@ApiField(note = "code")
	public int code;
	@ApiField(note = "名称")
	public String name;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		// The id comes from the code column with -1 as the fallback. The code field is read again
		// without a default.
		this.id = xrw.getInteger("code", -1);
		code = xrw.getInteger("code");
		name = xrw.getString("名称");
	}
}
