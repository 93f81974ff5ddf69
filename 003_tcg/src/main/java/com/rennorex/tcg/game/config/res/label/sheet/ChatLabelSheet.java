/*
 * Binds ChatLabelRow to the chat-label sheet, and buildRow supplies the empty rows that the ESheet
 * base fills.
 */
package com.rennorex.tcg.game.config.res.label.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.label.row.ChatLabelRow;

@ApiClass(note = "聊天标签")
public class ChatLabelSheet extends ESheet<ChatLabelRow> {

	@Override
	public String getSheetName() {
		return "聊天标签";
	}

	@Override
	protected ChatLabelRow buildRow() {
		return new ChatLabelRow();
	}

}
