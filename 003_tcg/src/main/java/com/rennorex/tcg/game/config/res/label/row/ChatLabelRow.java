/*
 * Reads one chat label row, whose only data is the label ID; decode has nothing to derive.
 */
package com.rennorex.tcg.game.config.res.label.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "聊天标签")
public class ChatLabelRow extends ERow {
	
	@ApiField(note = "标签ID")
	public int tid;

	@Override
	public void parse(XSSFRowWrap xr) {
		// Both id and tid take the label ID column, and both default to 0 when the cell is empty.
		this.id = xr.getInteger("标签ID", 0);
		this.tid = xr.getInteger("标签ID", 0);
	}

	@Override
	public void decode() {
		
	}

}
