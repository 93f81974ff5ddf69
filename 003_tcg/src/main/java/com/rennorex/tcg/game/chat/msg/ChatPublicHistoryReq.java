/*
 * Handles a request for a public channel's recent history. It reads the channel byte from Req and
 * answers at once with a ChatPublicHistoryResp built for the same master.
 */
package com.rennorex.tcg.game.chat.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 666, b = 17, from = 0,
    to = 2,
    title = "\u516C\u5171\u9891\u9053\u5386\u53F2\u6D88\u606F \u306E \u8BF7\u6C42", hasContent = true)
@MsgInputData(type = ChatPublicHistoryReq.Req.class)
public class ChatPublicHistoryReq extends GameMsgInput{

  @Override
  public void handle(Msg msg, MasterPO master) {
    Req req = msg.jsonValue(Req.class);
    // The channel goes to the response unchecked, and the lookup for that channel and master
    // happens inside the response's constructor.
    new ChatPublicHistoryResp(req.channel, master).sendNow(master);
  }

  @ApiClass(note="")
  public static final class Req {
    @ApiField(note="\u60F3\u8981\u67E5\u8BE2\u54EA\u4E2A\u9891\u9053\u7684\u6700\u8FD1\u6D88\u606F\u8BB0\u5F55", description="\u679A\u4E3E\u503C\u89C1\u5728\u7EBF\u6587\u6863GDChat.Channel.XXX")
    public byte channel;
  }
}
