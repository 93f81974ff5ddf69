/*
 * Outgoing notice wrapping a single ChatPublicItem. ChatSendPublicReq sends it to the sender alone
 * when a message fails the chat rule with a status other than 2.
 */
package com.rennorex.tcg.game.chat.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.chat.ChatPublicItem;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 666, b = 12, from = 2,
    to = 0, title = "\u6536\u5230\u516C\u5171\u9891\u9053\u6D88\u606F \u306E \u901A\u77E5", hasContent = true)
public class ChatPublicItemResp extends GameMsgOutput {

  @ApiField(note="\u4E00\u6761\u6D88\u606F")
  public ChatPublicItem item;
  
  public ChatPublicItemResp(ChatPublicItem item) {
    this.item = item;
  }
}
