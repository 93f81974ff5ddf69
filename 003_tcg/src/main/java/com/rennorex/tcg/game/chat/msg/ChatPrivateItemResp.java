/*
 * Outgoing message carrying one private chat line: the sender's zone code, the sender's id and the
 * text, all set by the constructor.
 */
package com.rennorex.tcg.game.chat.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 666, b = 14, from = 2,
    to = 0, title = "\u6536\u5230\u79C1\u804A\u9891\u9053\u6D88\u606F \u306E \u901A\u77E5", hasContent = true)
public class ChatPrivateItemResp  extends GameMsgOutput {

  @ApiField(note="\u53D1\u9001\u8005\u7684zone code")
  public String fromZoneCode;
  
  @ApiField(note="\u53D1\u6D88\u606F\u7684\u4EBA\u7684\u552F\u4E00ID")
  public String fromId; 
  
  @ApiField(note="\u6D88\u606F\u5185\u5BB9")
  public String content;
  
  
  /**
   * ChatSendPrivateReq also builds this with the sender's own zone and id, to echo a rule-rejected
   * message back to that sender alone.
   */
  public ChatPrivateItemResp(String fromZoneCode, String fromId, String content) {
    this.fromZoneCode = fromZoneCode;
    this.fromId = fromId;
    this.content = content;
  }

}
