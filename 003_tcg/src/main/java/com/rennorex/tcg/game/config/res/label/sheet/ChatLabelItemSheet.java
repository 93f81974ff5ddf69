/*
 * Binds ChatLabelItemRow to the activation-item sheet, and buildRow supplies the empty rows that
 * the ESheet base fills.
 */
package com.rennorex.tcg.game.config.res.label.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.label.row.ChatLabelItemRow;

@ApiClass(note = "聊天标签激活道具")
public class ChatLabelItemSheet extends ESheet<ChatLabelItemRow> {

	@Override
	public String getSheetName() {
		return "聊天标签激活道具";
	}

	@Override
	protected ChatLabelItemRow buildRow() {
		return new ChatLabelItemRow();
	}
}
