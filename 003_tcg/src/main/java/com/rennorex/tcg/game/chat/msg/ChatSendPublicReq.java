/*
 * Handles a player's message to a public channel with the same gate as the private path:
 * permission, blank text, the level for the requested channel, and the cooldown for players under
 * GDChat.VIP_LEVEL. It then runs ChatRule on the channel mapped by toChatPublicChannel. Messages
 * that pass are routed by channel: 20 and 21 are published to all cross-server peers under
 * separate topics, and any other channel goes to ChatFacade. The sender then gets its updated last
 * chat time.
 */
package com.rennorex.tcg.game.chat.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.chat.ChatFacade;
import com.rennorex.tcg.game.chat.ChatPublicItem;
import com.rennorex.tcg.game.chat.ChatRule;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDChat;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

import org.apache.commons.lang3.StringUtils;

@MsgDef(codec = 1, a = 666, b = 11, from = 0, to = 2, title = "\u53D1\u9001\u5230\u516C\u5171\u9891\u9053 \u306E \u8BF7\u6C42", hasContent = true)
@MsgInputData(type = ChatSendPublicReq.Req.class)
public class ChatSendPublicReq  extends GameMsgInput {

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

      // Unlike the private path, the required level comes from the channel the client sent.
      int levelRequired = Game.config.chat.level.getLevelByChannel(req.channel);
      if (master.grow.level < levelRequired) {
        Game.common.notice.message(master, LangUtil.tts(80118, "{}\u7EA7\u540E\u624D\u80FD\u5728\u6B64\u9891\u9053\u53D1\u8A00", levelRequired));
        return;
      }

      long chatInterval = Game.time.now(false) - master.chat.lastChatTime;
      // Converts to whole seconds by truncation, so less than one second left counts as zero and
      // the message is allowed.
      long timeRemaining = (GDChat.CHAT_INTERVAL - chatInterval) / 1000L;
      if (timeRemaining > 0) {
        Game.common.notice.message(master, LangUtil.tts(80119, "\u53D1\u8A00\u592A\u5FEB\u4E86,{}\u79D2\u540E\u518D\u5C1D\u8BD5", timeRemaining));
        return;
      }
    }
    // This is set before the rule check, so a message rejected by ChatRule still starts the
    // cooldown.
    master.chat.lastChatTime = Game.time.now(false);
    ChatRule rule = new ChatRule();
    ChatRule.Result crr = rule.exe(master, req.content, ChatRule.toChatPublicChannel(req.channel));
    if (!crr.ok) {
      if (crr.status == 2) {
        Game.common.notice.message(master, LangUtil.tts(80120, "\u8BF7\u6587\u660E\u53D1\u8A00"));
      } else {
        // The sender gets its own item back as if it had been posted, but nothing is published for
        // it.
        ChatPublicItem item = new ChatPublicItem(master, req.channel, req.content);
        new ChatPublicItemResp(item).sendNow(master);
      }
      master.chat.forbidAdd(crr.fobidAdd);
      return;
    }

    // 区分本服与跨服发言
    if (req.channel == 20) {
      ChatPublicItem item = new ChatPublicItem(master, req.channel, req.content);
      SA.mq.cross.sendAll("chat-public-req", item);
    } else if (req.channel == 21) {
      ChatPublicItem item = new ChatPublicItem(master, req.channel, req.content);
      // Channel 21 also records progress 1 under key 10 on the master's cw task before publishing.
      master.mix.cw.task.record(10, 1L);
      SA.mq.cross.sendAll("chat-cw-public-req", item);
    } else {
      // 推到Facade去处理
      ChatFacade.sendPublicFromClient(master, req.channel, req.content);
    }

    // 同步个人发言时间
    new MyLastChatTimeResp(master).sendNow(master);
  }

  @ApiClass(note = "")
  public static final class Req {

    @ApiField(note = "\u9891\u9053", description = "\u679A\u4E3E\u503C\u89C1\u5728\u7EBF\u6587\u6863GDChat.Channel.XXX")
    public byte channel;

    @ApiField(note = "\u6D88\u606F\u5185\u5BB9")
    public String content;
  }
}
