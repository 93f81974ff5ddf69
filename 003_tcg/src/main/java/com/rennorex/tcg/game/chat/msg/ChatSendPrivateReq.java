/*
 * Handles a player's private message. It checks the chat permission and blank content, then
 * applies a level and cooldown gate to players below GDChat.VIP_LEVEL. Next it runs ChatRule on
 * the text, hands the message to Game.chat.sendPrivate and reports the new last chat time back.
 * The order matters: each failing step returns early, and lastChatTime is written before the rule
 * check, so a rejected message still restarts the cooldown.
 */
package com.rennorex.tcg.game.chat.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.chat.ChatRule;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDChat;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import org.apache.commons.lang3.StringUtils;

@MsgDef(codec = 1, a = 666, b = 13, from = 0,
    to = 2,
    title = "\u53D1\u9001\u5230\u79C1\u804A\u9891\u9053 \u306E \u8BF7\u6C42", hasContent = true)
@MsgInputData(type = ChatSendPrivateReq.Req.class)
public class ChatSendPrivateReq extends GameMsgInput {

  @Override
  public void handle(Msg msg, MasterPO master) {
    if (!master.chat.allow()) {
      return;
    }

    Req req = msg.jsonValue(Req.class);
    
    if (StringUtils.isBlank(req.content)) {
      //啥都没发送，那还说啥。
      return;
    }

    if (master.vip.level < GDChat.VIP_LEVEL) {

      // Private chat reuses the per-channel level table with the fixed channel value 3.
      int levelRequired = Game.config.chat.level.getLevelByChannel((byte) 3);
      if (master.grow.level < levelRequired) {
        Game.common.notice.message(master, LangUtil.tts(80118, "{}\u7EA7\u540E\u624D\u80FD\u5728\u6B64\u9891\u9053\u53D1\u8A00", levelRequired));
        return;
      }

      long chatInterval = Game.time.now(false) - master.chat.lastChatTime;
      // Integer division truncates: a difference of 1500 gives 1 and a rejection, while 800 gives
      // 0 and the send goes ahead.
      long timeRemaining = (GDChat.CHAT_INTERVAL - chatInterval) / 1000L;
      if (timeRemaining > 0) {
        Game.common.notice.message(master, LangUtil.tts(80119, "\u53D1\u8A00\u592A\u5FEB\u4E86,{}\u79D2\u540E\u518D\u5C1D\u8BD5", timeRemaining));
        return;
      }
    }

    master.chat.lastChatTime = Game.time.now(false);
    ChatRule rule = new ChatRule();
    ChatRule.Result crr = rule.exe(master, req.content, ChatRule.CHANNEL_CHAT_PRIVATE);
    if (!crr.ok) {
      if (crr.status == 2) {
        Game.common.notice.message(master, LangUtil.tts(80120, "\u8BF7\u6587\u660E\u53D1\u8A00"));
      } else {
        // For failures other than status 2, the text is echoed only to the sender, as if it had
        // been sent, and nobody else receives it. In every failure case forbidAdd gets the rule's
        // value.
        new ChatPrivateItemResp(master.srv.code, master._idHex, req.content).sendNow(master);
      }
      master.chat.forbidAdd(crr.fobidAdd);
      return;
    }

    // 如果不传值，则默认为本服
    if (StringUtils.isBlank(req.toZoneCode)) {
      req.toZoneCode = Game.env.srvCode;
    }

    Game.chat.sendPrivate(master, req.toId, req.toZoneCode, req.content);

    // 同步个人发言时间
    new MyLastChatTimeResp(master).sendNow(master);
  }

  @ApiClass(note = "")
  public static final class Req {

    @ApiField(note = "\u63A5\u53D7\u8005\u7684\u552F\u4E00ID")
    public String toId;

    @ApiField(note = "\u63A5\u53D7\u8005\u7684zone code", description = "\u5982\u679C\u4F20\u7A7A\u503C\uFF0C\u5219\u9ED8\u8BA4\u4E3A\u672C\u670D")
    public String toZoneCode;

    @ApiField(note = "\u6D88\u606F\u5185\u5BB9")
    public String content;
  }
}
