/*
 * Empty marker telling the client that the initial data burst is over.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 2, b = 2, from = 2, to = 0, title = "初始化消息完毕 の 返回",
        hasContent = true, description = "当所有初始化消息发送完毕之后，会发送")
public class InitDoneResp extends GameMsgOutput {
}
