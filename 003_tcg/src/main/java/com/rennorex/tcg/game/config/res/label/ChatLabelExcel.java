/*
 * Describes one workbook file holding two chat-label sheets, the label list and the items that
 * activate labels, and exposes each sheet both as a field and through getSheets.
 */
package com.rennorex.tcg.game.config.res.label;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.label.sheet.ChatLabelItemSheet;
import com.rennorex.tcg.game.config.res.label.sheet.ChatLabelSheet;

@ApiClass(note = "聊天标签")
public class ChatLabelExcel extends EExcel {

	@Override
	public String getFileName() {
		return "聊天标签.xlsx";
	}

	@ApiField(note = "聊天标签")
	public ChatLabelSheet chatlabel = new ChatLabelSheet();
	
	@ApiField(note = "聊天标签激活道具")
	public ChatLabelItemSheet item = new ChatLabelItemSheet();

	/**
	 * The array always lists chatlabel before item, and a fresh array is built on each call.
	 */
	@Override
	public ESheet<?>[] getSheets() {
		return new ESheet<?>[] {chatlabel, item};
	}
}
