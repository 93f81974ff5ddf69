/*
 * Chat label held by a player: a decoration whose template id and validity come from a label item
 * row, or from a bare tid that never expires; getRow reads the label config row by tid.
 */
package com.rennorex.tcg.game.show.item;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.res.label.row.ChatLabelItemRow;
import com.rennorex.tcg.game.config.res.label.row.ChatLabelRow;
import com.rennorex.tcg.game.show.po.DecorationBase;

@ApiClass(note = "已激活的聊天标签")
public class ChatLabelPO extends DecorationBase {

	@JsonIgnore
	public ChatLabelRow getRow() {
		return Game.config.chatLabel.chatlabel.get(tid);
	}

	public ChatLabelPO() {
	}

	public ChatLabelPO(ChatLabelItemRow row) {
		super.initialize(row.chatLabelId, row.valiedTime);
	}

	public ChatLabelPO(int tid) {
		// Passing -1 makes initialize set expireTime to -1, so this label never expires.
		super.initialize(tid, -1);
	}
}
