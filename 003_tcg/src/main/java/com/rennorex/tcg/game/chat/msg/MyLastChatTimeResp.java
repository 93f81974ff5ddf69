/*
 * Outgoing reply holding the master's last chat time, sent by both send handlers after a message
 * passes every check.
 */
package com.rennorex.tcg.game.chat.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 666, b = 2, from = 2,
    to = 0, title = "\u6211\u7684\u4E0A\u6B21\u804A\u5929\u65F6\u95F4 \u306E \u8FD4\u56DE", hasContent = true)
public class MyLastChatTimeResp extends GameMsgOutput {

  @ApiField(note="\u4E0A\u6B21\u53D1\u8A00\u65F6\u95F4")
  public long lastChatTime;
  
  public MyLastChatTimeResp(MasterPO master) {
    // The long value is copied at construction, so a later update to lastChatTime needs a new
    // reply.
    this.lastChatTime = master.chat.lastChatTime;
  }
}
