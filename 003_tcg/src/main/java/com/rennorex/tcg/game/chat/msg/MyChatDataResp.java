/*
 * Outgoing reply carrying the master's chat data object.
 */
package com.rennorex.tcg.game.chat.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.chat.MyChatPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 666, b = 1, from = 2,
    to = 0, title = "\u6211\u7684\u804A\u5929\u4FE1\u606F \u306E \u8FD4\u56DE", hasContent = true)
public class MyChatDataResp extends GameMsgOutput {

  @ApiField(note="\u6211\u7684\u804A\u5929\u4FE1\u606F")
  public MyChatPO chat;
  
  public MyChatDataResp(MasterPO master) {
    // The reference to master.chat itself is stored, not a copy, so changes made to that object
    // before encoding show up in the reply.
    this.chat = master.chat;
  }
}
