/*
 * Outgoing reply holding a channel and its history list. The list is fetched during construction,
 * so creating the object already performs the lookup.
 */
package com.rennorex.tcg.game.chat.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.chat.ChatPublicItem;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, a = 666, b = 18, from = 2,
    to = 0,
    title = "\u516C\u5171\u9891\u9053\u5386\u53F2\u6D88\u606F \u306E \u8FD4\u56DE", hasContent = true)
public class ChatPublicHistoryResp  extends GameMsgOutput {

  @ApiField(note="\u9891\u9053")
  public byte channel;
  
  @ApiField(note="\u8BE5\u9891\u9053\u7684\u6700\u8FD130\u6761\u5386\u53F2\u6D88\u606F",valueClass=ChatPublicItem.class)
  public List<ChatPublicItem> itemList;

  public ChatPublicHistoryResp(byte channel, MasterPO master) {
    this.channel = channel;
    // The master is passed along with the channel, so the returned list may differ per player. The
    // result is stored as returned, with no copy or trimming here.
    this.itemList = Game.chat.history.getPublicListForMaster(channel, master);
  }
}
