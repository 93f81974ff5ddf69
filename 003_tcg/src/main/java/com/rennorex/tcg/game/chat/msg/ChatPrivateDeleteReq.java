/*
 * Handles a client request to clear the private chat kept with one friend. The body is read as
 * Req, and the friend is looked up by friendId in the master's friend list. If found, that
 * friend's chat is cleared; otherwise the player gets a localized notice and nothing changes.
 */
package com.rennorex.tcg.game.chat.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.friend.po.FriendPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 666, b = 15, from = 0,
    to = 2,
    title = "\u5220\u9664\u4E0E\u67D0\u4E2A\u597D\u53CB\u7684\u79C1\u804A \u306E \u8BF7\u6C42", hasContent = true)
@MsgInputData(type = ChatPrivateDeleteReq.Req.class)
public class ChatPrivateDeleteReq extends GameMsgInput {
  
  @Override
  public void handle(Msg msg) {
    MasterPO master = getMaster(msg);
    Req req = msg.jsonValue(Req.class);
    
    // A null result is treated as "not a friend", which also covers a missing or unknown friendId.
    FriendPO friend = master.friend.getFriend(req.friendId);
    
    if (friend!=null) {
      friend.clearChat();
    } else {
      Game.common.notice.message(master, LangUtil.tts(80117, "\u4ED6\uFF08\u5979\uFF09\u8FD8\u4E0D\u662F\u4F60\u7684\u597D\u53CB"));
    }
  }
  
  @ApiClass(note="")
  public static final class Req {
    @ApiField(note="\u8981\u5220\u9664\u79C1\u804A\u8BB0\u5F55\u7684\u90A3\u4E2A\u597D\u53CB\u7684\u552F\u4E00ID")
    public String friendId;
  }

}
