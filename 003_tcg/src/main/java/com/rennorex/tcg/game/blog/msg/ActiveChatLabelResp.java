/*
 * Message output carrying the ChatLabelPO that was activated, with its codec and identifiers set
 * by the MsgDef annotation.
 */
package com.rennorex.tcg.game.blog.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.show.item.ChatLabelPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 98, b = 130, from = 2, to = 0, title = "激活聊天标签的 の 返回", hasContent = true)
public class ActiveChatLabelResp extends GameMsgOutput {
	
	@ApiField(note = "激活的聊天标签")
	public ChatLabelPO chatLabel;
	
	public ActiveChatLabelResp(ChatLabelPO chatLabel) {
		this.chatLabel = chatLabel;
	}	
}
